package es.mellania.widget.data.di

import app.crash.logging.CustomKeysLogger
import error.reporting.ErrorReporter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// CRASHLOG
val CustomKeysLoggerDefinition: Function2<Scope, DefinitionParameters, ErrorReporter> = { _, _ ->
    CustomKeysLogger() as ErrorReporter
}
