package app.data.remote;

import app.data.appointment.AppointmentDataSource;
import app.data.datasource.AppointmentNetworkDatasource;
import app.error.SearchFilter;
import app.functional.Result;

import es.mellania.widget.data.datasource.AppointmentNetworkDatasource$bookAppointment$1;
import es.mellania.widget.data.datasource.AppointmentNetworkDatasource$calendarDates$1;
import es.mellania.widget.data.datasource.AppointmentNetworkDatasource$deleteAppointment$1;
import es.mellania.widget.data.datasource.AppointmentNetworkDatasource$updateAppointment$1;
import es.mellania.widget.data.network.mapper.appointment.Domain2ApiMapperKt;
import es.mellania.widget.data.network.model.ApiAppointmentRequest;
import es.mellania.widget.domain.model.appointment.AppointmentPatchResponse;
import es.mellania.widget.domain.model.appointment.AppointmentResponse;
import es.mellania.widget.domain.model.appointment.BookAppointmentData;
import es.mellania.widget.domain.model.appointment.CalendarDates;
import es.mellania.widget.domain.model.appointment.DeleteAppointmentData;
import es.mellania.widget.domain.model.appointment.UpdateAppointmentData;

/**
 * Maps domain appointment data to API requests and runs each through the datasource's executeCall,
 * which yields a Result with SearchFilter errors.
 */
public final class AppointmentRepository implements AppointmentDataSource {
   public final AppointmentNetworkDatasource datasource;

   public AppointmentRepository(AppointmentNetworkDatasource appointmentNetworkDatasource) {
      this.datasource = appointmentNetworkDatasource;
   }

   @Override
   public Result<SearchFilter, CalendarDates> fetchCalendarDates(String officeId) {
      AppointmentNetworkDatasource networkDatasource = this.datasource;
      // The request object is built only to read officeId back; getCalendarDates receives the raw
      // id.
      return networkDatasource.executeCall(networkDatasource.apiService.getCalendarDates((new ApiAppointmentRequest.ApiCalendarDates(officeId)).getOfficeId()), AppointmentNetworkDatasource$calendarDates$1.INSTANCE);
   }

   @Override
   public Result<SearchFilter, AppointmentPatchResponse> updateAppointment(UpdateAppointmentData appointmentData) {
      AppointmentNetworkDatasource networkDatasource = this.datasource;
      ApiAppointmentRequest.ApiUpdateAppointment appointment = Domain2ApiMapperKt.toUpdateAppointmentRequest(appointmentData);
      // Appointment code and office id are read from the domain object, not the mapped request,
      // and travel separately from the body.
      return networkDatasource.executeCall(networkDatasource.apiService.updateAppointment(appointmentData.getAppointmentCode(), appointmentData.getOfficeId(), appointment), AppointmentNetworkDatasource$updateAppointment$1.INSTANCE);
   }

   @Override
   public Result<SearchFilter, AppointmentResponse> bookAppointment(BookAppointmentData appointmentData) {
      AppointmentNetworkDatasource networkDatasource = this.datasource;
      ApiAppointmentRequest.ApiBookAppointment appointment = Domain2ApiMapperKt.toBookAppointmentRequest(appointmentData);
      // Booking sends only the mapped body; no identifiers go separately.
      return networkDatasource.executeCall(networkDatasource.apiService.bookAppointment(appointment), AppointmentNetworkDatasource$bookAppointment$1.INSTANCE);
   }

   @Override
   public Result<SearchFilter, Boolean> deleteAppointment(DeleteAppointmentData appointmentData) {
      AppointmentNetworkDatasource networkDatasource = this.datasource;
      ApiAppointmentRequest.ApiDeleteAppointment appointment = Domain2ApiMapperKt.toDeleteAppointmentRequest(appointmentData);
      // Unlike update, both identifiers here are read from the mapped request, so the mapper
      // decides their values.
      return networkDatasource.executeCall(networkDatasource.apiService.deleteAppointment(appointment.getAppointmentCode(), appointment.getOfficeId()), AppointmentNetworkDatasource$deleteAppointment$1.INSTANCE);
   }
}
