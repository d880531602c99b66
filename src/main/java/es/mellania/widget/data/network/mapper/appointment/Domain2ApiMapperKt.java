package es.mellania.widget.data.network.mapper.appointment;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.data.network.model.ApiAppointmentRequest;
import es.mellania.widget.domain.model.appointment.BookAppointmentData;
import es.mellania.widget.domain.model.appointment.DeleteAppointmentData;
import es.mellania.widget.domain.model.appointment.UpdateAppointmentData;

@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\u0011\u0010\u0002\u001a\u00020\u0001*\u00020\0\u00a2\u0006\u0004\b\u0002\u0010\u0003\u001a\u0011\u0010\u0006\u001a\u00020\u0005*\u00020\u0004\u00a2\u0006\u0004\b\u0006\u0010\u0007\u001a\u0011\u0010\n\u001a\u00020\t*\u00020\b\u00a2\u0006\u0004\b\n\u0010\u000b\u00a8\u0006\f", d2 = {"Les/mellania/widget/domain/model/appointment/BookAppointmentData;", "Les/mellania/widget/data/network/model/ApiAppointmentRequest$ApiBookAppointment;", "toBookAppointmentRequest", "(Les/mellania/widget/domain/model/appointment/BookAppointmentData;)Les/mellania/widget/data/network/model/ApiAppointmentRequest$ApiBookAppointment;", "Les/mellania/widget/domain/model/appointment/UpdateAppointmentData;", "Les/mellania/widget/data/network/model/ApiAppointmentRequest$ApiUpdateAppointment;", "toUpdateAppointmentRequest", "(Les/mellania/widget/domain/model/appointment/UpdateAppointmentData;)Les/mellania/widget/data/network/model/ApiAppointmentRequest$ApiUpdateAppointment;", "Les/mellania/widget/domain/model/appointment/DeleteAppointmentData;", "Les/mellania/widget/data/network/model/ApiAppointmentRequest$ApiDeleteAppointment;", "toDeleteAppointmentRequest", "(Les/mellania/widget/domain/model/appointment/DeleteAppointmentData;)Les/mellania/widget/data/network/model/ApiAppointmentRequest$ApiDeleteAppointment;", "data_release"}, mv = {1, 4, 0})
public final class Domain2ApiMapperKt {
    public static final ApiAppointmentRequest.ApiUpdateAppointment toUpdateAppointmentRequest(UpdateAppointmentData $this$toUpdateAppointmentRequest) {
        Intrinsics.checkNotNullParameter($this$toUpdateAppointmentRequest, "$this$toUpdateAppointmentRequest");
        return new ApiAppointmentRequest.ApiUpdateAppointment($this$toUpdateAppointmentRequest.getTime(), $this$toUpdateAppointmentRequest.getDate());
    }

    public static final ApiAppointmentRequest.ApiBookAppointment toBookAppointmentRequest(BookAppointmentData $this$toBookAppointmentRequest) {
        Intrinsics.checkNotNullParameter($this$toBookAppointmentRequest, "$this$toBookAppointmentRequest");
        return new ApiAppointmentRequest.ApiBookAppointment($this$toBookAppointmentRequest.getOfficeId(), $this$toBookAppointmentRequest.getPhoneNumber(), $this$toBookAppointmentRequest.getEmail(), $this$toBookAppointmentRequest.getTime(), $this$toBookAppointmentRequest.getDate());
    }

    public static final ApiAppointmentRequest.ApiDeleteAppointment toDeleteAppointmentRequest(DeleteAppointmentData $this$toDeleteAppointmentRequest) {
        Intrinsics.checkNotNullParameter($this$toDeleteAppointmentRequest, "$this$toDeleteAppointmentRequest");
        return new ApiAppointmentRequest.ApiDeleteAppointment($this$toDeleteAppointmentRequest.getAppointmentCode(), $this$toDeleteAppointmentRequest.getOfficeId());
    }
}
