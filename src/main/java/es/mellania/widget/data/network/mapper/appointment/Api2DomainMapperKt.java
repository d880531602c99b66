package es.mellania.widget.data.network.mapper.appointment;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import es.mellania.widget.data.network.model.ApiAppointmentResponse;
import es.mellania.widget.domain.model.appointment.AppointmentPatchResponse;
import es.mellania.widget.domain.model.appointment.AppointmentResponse;
import es.mellania.widget.domain.model.appointment.BookAppointmentResponse;
import es.mellania.widget.domain.model.appointment.CalendarDates;
import es.mellania.widget.domain.model.appointment.DayData;
import es.mellania.widget.domain.model.appointment.SlotData;
import es.mellania.widget.domain.model.appointment.UpdateAppointmentResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

@Metadata(d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\u0011\u0010\u0002\u001a\u00020\u0001*\u00020\0\u00a2\u0006\u0004\b\u0002\u0010\u0003\u001a\u0011\u0010\u0006\u001a\u00020\u0005*\u00020\u0004\u00a2\u0006\u0004\b\u0006\u0010\u0007\u001a\u0011\u0010\n\u001a\u00020\t*\u00020\b\u00a2\u0006\u0004\b\n\u0010\u000b\u001a\u0011\u0010\u000e\u001a\u00020\r*\u00020\f\u00a2\u0006\u0004\b\u000e\u0010\u000f\u001a\u0011\u0010\u0012\u001a\u00020\u0011*\u00020\u0010\u00a2\u0006\u0004\b\u0012\u0010\u0013\u001a\u0011\u0010\u0016\u001a\u00020\u0015*\u00020\u0014\u00a2\u0006\u0004\b\u0016\u0010\u0017\u001a\u0011\u0010\u001a\u001a\u00020\u0019*\u00020\u0018\u00a2\u0006\u0004\b\u001a\u0010\u001b\u00a8\u0006\u001c", d2 = {"Les/mellania/widget/data/network/model/ApiAppointmentResponse$ApiCalendarDates;", "Les/mellania/widget/domain/model/appointment/CalendarDates;", "toCalendarDatesResponse", "(Les/mellania/widget/data/network/model/ApiAppointmentResponse$ApiCalendarDates;)Les/mellania/widget/domain/model/appointment/CalendarDates;", "Les/mellania/widget/data/network/model/ApiAppointmentResponse$ApiDay;", "Les/mellania/widget/domain/model/appointment/DayData;", "toDayResponse", "(Les/mellania/widget/data/network/model/ApiAppointmentResponse$ApiDay;)Les/mellania/widget/domain/model/appointment/DayData;", "Les/mellania/widget/data/network/model/ApiAppointmentResponse$ApiSlot;", "Les/mellania/widget/domain/model/appointment/SlotData;", "toSlotResponse", "(Les/mellania/widget/data/network/model/ApiAppointmentResponse$ApiSlot;)Les/mellania/widget/domain/model/appointment/SlotData;", "Les/mellania/widget/data/network/model/ApiAppointmentResponse$ApiAppointment;", "Les/mellania/widget/domain/model/appointment/AppointmentResponse;", "toAppointmentResponse", "(Les/mellania/widget/data/network/model/ApiAppointmentResponse$ApiAppointment;)Les/mellania/widget/domain/model/appointment/AppointmentResponse;", "Les/mellania/widget/data/network/model/ApiAppointmentResponse$ApiBookAppointment;", "Les/mellania/widget/domain/model/appointment/BookAppointmentResponse;", "toBookAppointmentResponse", "(Les/mellania/widget/data/network/model/ApiAppointmentResponse$ApiBookAppointment;)Les/mellania/widget/domain/model/appointment/BookAppointmentResponse;", "Les/mellania/widget/data/network/model/ApiAppointmentResponse$ApiPatchAppointment;", "Les/mellania/widget/domain/model/appointment/AppointmentPatchResponse;", "toAppointmentPatchResponse", "(Les/mellania/widget/data/network/model/ApiAppointmentResponse$ApiPatchAppointment;)Les/mellania/widget/domain/model/appointment/AppointmentPatchResponse;", "Les/mellania/widget/data/network/model/ApiAppointmentResponse$ApiUpdateAppointment;", "Les/mellania/widget/domain/model/appointment/UpdateAppointmentResponse;", "toUpdateAppointmentResponse", "(Les/mellania/widget/data/network/model/ApiAppointmentResponse$ApiUpdateAppointment;)Les/mellania/widget/domain/model/appointment/UpdateAppointmentResponse;", "data_release"}, mv = {1, 4, 0})
public final class Api2DomainMapperKt {
    public static final CalendarDates toCalendarDatesResponse(ApiAppointmentResponse.ApiCalendarDates $this$toCalendarDatesResponse) {
        Intrinsics.checkNotNullParameter($this$toCalendarDatesResponse, "$this$toCalendarDatesResponse");
        Iterable days = $this$toCalendarDatesResponse.getDays();
        if (days == null) {
            days = EmptyList.INSTANCE;
        }
        Collection list = new ArrayList(CollectionsKt.collectionSizeOrDefault(days, 10));
        for (Object day : days) {
            list.add(toDayResponse((ApiAppointmentResponse.ApiDay) day));
        }
        return new CalendarDates((List) list);
    }

    public static final DayData toDayResponse(ApiAppointmentResponse.ApiDay $this$toDayResponse) {
        Intrinsics.checkNotNullParameter($this$toDayResponse, "$this$toDayResponse");
        String date = $this$toDayResponse.getDate();
        if (date == null) {
            date = "";
        }
        Integer state = $this$toDayResponse.getState();
        int stateValue = state != null ? state.intValue() : 0;
        Iterable slots = $this$toDayResponse.getSlots();
        if (slots == null) {
            slots = EmptyList.INSTANCE;
        }
        Collection list = new ArrayList(CollectionsKt.collectionSizeOrDefault(slots, 10));
        for (Object slot : slots) {
            list.add(toSlotResponse((ApiAppointmentResponse.ApiSlot) slot));
        }
        return new DayData(date, stateValue, (List) list);
    }

    public static final SlotData toSlotResponse(ApiAppointmentResponse.ApiSlot $this$toSlotResponse) {
        Intrinsics.checkNotNullParameter($this$toSlotResponse, "$this$toSlotResponse");
        String timeStart = $this$toSlotResponse.getTimeStart();
        if (timeStart == null) {
            timeStart = "";
        }
        String timeEnd = $this$toSlotResponse.getTimeEnd();
        if (timeEnd == null) {
            timeEnd = "";
        }
        Integer state = $this$toSlotResponse.getState();
        int stateValue = state != null ? state.intValue() : 0;
        Integer totalSlot = $this$toSlotResponse.getTotalSlot();
        int totalSlotValue = totalSlot != null ? totalSlot.intValue() : 0;
        Integer emptySlot = $this$toSlotResponse.getEmptySlot();
        int emptySlotValue = emptySlot != null ? emptySlot.intValue() : 0;
        Integer fullSlot = $this$toSlotResponse.getFullSlot();
        return new SlotData(timeStart, timeEnd, stateValue, totalSlotValue, emptySlotValue, fullSlot != null ? fullSlot.intValue() : 0);
    }

    public static final AppointmentResponse toAppointmentResponse(ApiAppointmentResponse.ApiAppointment $this$toAppointmentResponse) {
        Intrinsics.checkNotNullParameter($this$toAppointmentResponse, "$this$toAppointmentResponse");
        ApiAppointmentResponse.ApiBookAppointment appointment = $this$toAppointmentResponse.getAppointment();
        return new AppointmentResponse(appointment != null ? toBookAppointmentResponse(appointment) : null);
    }

    public static final BookAppointmentResponse toBookAppointmentResponse(ApiAppointmentResponse.ApiBookAppointment $this$toBookAppointmentResponse) {
        Intrinsics.checkNotNullParameter($this$toBookAppointmentResponse, "$this$toBookAppointmentResponse");
        String officeId = $this$toBookAppointmentResponse.getOfficeId();
        if (officeId == null) {
            officeId = "";
        }
        String officeIdValue = officeId;
        String appointmentDate = $this$toBookAppointmentResponse.getAppointmentDate();
        if (appointmentDate == null) {
            appointmentDate = "";
        }
        String appointmentDateValue = appointmentDate;
        String appointmentTime = $this$toBookAppointmentResponse.getAppointmentTime();
        if (appointmentTime == null) {
            appointmentTime = "";
        }
        String appointmentTimeValue = appointmentTime;
        String office = $this$toBookAppointmentResponse.getOffice();
        if (office == null) {
            office = "";
        }
        String officeValue = office;
        String appointmentCode = $this$toBookAppointmentResponse.getAppointmentCode();
        if (appointmentCode == null) {
            appointmentCode = "";
        }
        String appointmentCodeValue = appointmentCode;
        String phone = $this$toBookAppointmentResponse.getPhone();
        if (phone == null) {
            phone = "";
        }
        String phoneValue = phone;
        String email = $this$toBookAppointmentResponse.getEmail();
        return new BookAppointmentResponse(officeIdValue, appointmentDateValue, appointmentTimeValue, officeValue, appointmentCodeValue, phoneValue, email != null ? email : "");
    }

    public static final UpdateAppointmentResponse toUpdateAppointmentResponse(ApiAppointmentResponse.ApiUpdateAppointment $this$toUpdateAppointmentResponse) {
        Intrinsics.checkNotNullParameter($this$toUpdateAppointmentResponse, "$this$toUpdateAppointmentResponse");
        String officeId = $this$toUpdateAppointmentResponse.getOfficeId();
        if (officeId == null) {
            officeId = "";
        }
        String officeIdValue = officeId;
        String appointmentDate = $this$toUpdateAppointmentResponse.getAppointmentDate();
        if (appointmentDate == null) {
            appointmentDate = "";
        }
        String appointmentDateValue = appointmentDate;
        String appointmentTime = $this$toUpdateAppointmentResponse.getAppointmentTime();
        if (appointmentTime == null) {
            appointmentTime = "";
        }
        String appointmentTimeValue = appointmentTime;
        String office = $this$toUpdateAppointmentResponse.getOffice();
        if (office == null) {
            office = "";
        }
        String officeValue = office;
        String appointmentCode = $this$toUpdateAppointmentResponse.getAppointmentCode();
        if (appointmentCode == null) {
            appointmentCode = "";
        }
        String appointmentCodeValue = appointmentCode;
        String phone = $this$toUpdateAppointmentResponse.getPhone();
        if (phone == null) {
            phone = "";
        }
        String phoneValue = phone;
        String email = $this$toUpdateAppointmentResponse.getEmail();
        return new UpdateAppointmentResponse(officeIdValue, appointmentDateValue, appointmentTimeValue, officeValue, appointmentCodeValue, phoneValue, email != null ? email : "");
    }

    public static final AppointmentPatchResponse toAppointmentPatchResponse(ApiAppointmentResponse.ApiPatchAppointment $this$toAppointmentPatchResponse) {
        Intrinsics.checkNotNullParameter($this$toAppointmentPatchResponse, "$this$toAppointmentPatchResponse");
        ApiAppointmentResponse.ApiUpdateAppointment appointment = $this$toAppointmentPatchResponse.getAppointment();
        return new AppointmentPatchResponse(appointment != null ? toUpdateAppointmentResponse(appointment) : null);
    }
}
