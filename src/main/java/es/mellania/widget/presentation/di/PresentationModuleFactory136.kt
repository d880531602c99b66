/*
 * Creates a CustomsPaymentViewModel for Koin from seven dependencies resolved from the scope.
 * Unlike the other factories here, it first resolves each dependency into a typed local and only
 * then calls the constructor, so the lookup order and the argument order are independent of each
 * other. Definition parameters are not read.
 */
package es.mellania.widget.presentation.di

import app.customs.usecase.CustomsBlockShipment
import app.masterdata.data.SessionStore
import app.navigation.coordinator.DialogCoordinator
import app.navigation.coordinator.ErrorSnackbarCoordinator
import app.navigation.coordinator.ReturnCoordinator
import app.payment.usecase.GetShipmentPayment
import app.transaction.usecase.GenerateTransactionId
import es.mellania.widget.presentation.customs.payment.CustomsPaymentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PresentationModuleFactory136 : (Scope, DefinitionParameters) -> CustomsPaymentViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): CustomsPaymentViewModel {
        // Lookups run top to bottom with no qualifier or parameters. If any type lacks a
        // definition, resolution throws at that point, and the later lookups and the constructor
        // never run.
        val returnCoordinator: ReturnCoordinator = scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReturnCoordinator::class.java), null, null)
        val dialogCoordinator: DialogCoordinator = scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DialogCoordinator::class.java), null, null)
        val customsBlockShipment: CustomsBlockShipment = scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CustomsBlockShipment::class.java), null, null)
        val sessionStore: SessionStore = scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionStore::class.java), null, null)
        val generateTransactionId: GenerateTransactionId = scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenerateTransactionId::class.java), null, null)
        val getShipmentPayment: GetShipmentPayment = scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GetShipmentPayment::class.java), null, null)
        val errorSnackbarCoordinator: ErrorSnackbarCoordinator = scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ErrorSnackbarCoordinator::class.java), null, null)
        // Arguments follow the constructor, not the lookup order: getShipmentPayment is passed
        // fifth, ahead of generateTransactionId, although it is resolved after it.
        return CustomsPaymentViewModel(
            returnCoordinator,
            dialogCoordinator,
            customsBlockShipment,
            sessionStore,
            getShipmentPayment,
            generateTransactionId,
            errorSnackbarCoordinator
        )
    }
}
