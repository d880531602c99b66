/*
 * Maps each ReceiverType ordinal to a branch number read by toApiRates: 1 sends "LS", 2 sends
 * "ST", and unmapped types keep 0 and fall back to "OTHER".
 */
package es.mellania.widget.data.network.mapper.zalvivia;

import es.mellania.widget.domain.model.ReceiverType;

import kotlin.Metadata;

@Metadata(d1 = {}, d2 = {}, mv = {1, 4, 0})
public final class Domain2ApiMapperKt$WhenMappings {
    // Branch index per ReceiverType ordinal
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's value count, so any ordinal is a valid index.
        $EnumSwitchMapping$0 = new int[ReceiverType.values().length];
        $EnumSwitchMapping$0[ReceiverType.ADDRESS.ordinal()] = 1;
        $EnumSwitchMapping$0[ReceiverType.OFFICE.ordinal()] = 2;
    }
}
