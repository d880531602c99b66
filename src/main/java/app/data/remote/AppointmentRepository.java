/*
 * Forwards appointment operations to the network datasource. Each method builds a call on the
 * datasource's apiService and passes it, with a mapper singleton for that operation, to
 * executeCall. The Either that executeCall gives back is returned unchanged: a SearchFilter on the
 * left, the domain result on the right. Update, book and delete first convert their domain
 * argument to an ApiAppointmentRequest through Domain2ApiMapperKt, while calendar dates only wraps
 * the office id. The class holds no state besides the datasource, so calls are independent and
 * need no particular order.
 */
package app.data.remote;

import app.data.appointment.AppointmentDataSource;
import app.data.datasource.AppointmentNetworkDatasource;
import app.error.SearchFilter;
import arrow.core.Either;

import es.mellania.widget.data.datasource.BookAppointmentMapper;
import es.mellania.widget.data.datasource.CalendarDatesMapper;
import es.mellania.widget.data.datasource.DeleteAppointmentFilter;
import es.mellania.widget.data.datasource.UpdateAppointmentMapper;
import es.mellania.widget.data.network.mapper.appointment.Domain2ApiMapperKt;
import es.mellania.widget.data.network.model.ApiAppointmentRequest;
import es.mellania.widget.domain.model.appointment.AppointmentPatchResponse;
import es.mellania.widget.domain.model.appointment.AppointmentResponse;
import es.mellania.widget.domain.model.appointment.BookAppointmentData;
import es.mellania.widget.domain.model.appointment.CalendarDates;
import es.mellania.widget.domain.model.appointment.DeleteAppointmentData;
import es.mellania.widget.domain.model.appointment.UpdateAppointmentData;

public final class AppointmentRepository implements AppointmentDataSource {
   public final AppointmentNetworkDatasource datasource;

   public AppointmentRepository(AppointmentNetworkDatasource appointmentNetworkDatasource) {
      this.datasource = appointmentNetworkDatasource;
   }

   @Override
   public Either<SearchFilter, CalendarDates> fetchCalendarDates(String officeId) {
      // The office id is wrapped in ApiCalendarDates and read straight back out, so the service
      // receives the same string that was passed in.
      AppointmentNetworkDatasource networkDatasource = this.datasource;
      return networkDatasource.executeCall(networkDatasource.apiService.getCalendarDates((new ApiAppointmentRequest.ApiCalendarDates(officeId)).getOfficeId()), CalendarDatesMapper.INSTANCE);
   }

   @Override
   public Either<SearchFilter, AppointmentPatchResponse> updateAppointment(UpdateAppointmentData appointmentData) {
      AppointmentNetworkDatasource networkDatasource = this.datasource;
      ApiAppointmentRequest.ApiUpdateAppointment appointment = Domain2ApiMapperKt.toUpdateAppointmentRequest(appointmentData);
      // Appointment code and office id come from the domain object, not from the converted
      // request, and are sent as separate arguments next to it.
      return networkDatasource.executeCall(networkDatasource.apiService.updateAppointment(appointmentData.getAppointmentCode(), appointmentData.getOfficeId(), appointment), UpdateAppointmentMapper.INSTANCE);
   }

   @Override
   public Either<SearchFilter, AppointmentResponse> bookAppointment(BookAppointmentData appointmentData) {
      AppointmentNetworkDatasource networkDatasource = this.datasource;
      ApiAppointmentRequest.ApiBookAppointment appointment = Domain2ApiMapperKt.toBookAppointmentRequest(appointmentData);
      return networkDatasource.executeCall(networkDatasource.apiService.bookAppointment(appointment), BookAppointmentMapper.INSTANCE);
   }

   @Override
   public Either<SearchFilter, Boolean> deleteAppointment(DeleteAppointmentData appointmentData) {
      AppointmentNetworkDatasource networkDatasource = this.datasource;
      ApiAppointmentRequest.ApiDeleteAppointment appointment = Domain2ApiMapperKt.toDeleteAppointmentRequest(appointmentData);
      // Unlike update, code and office id are read here from the converted request, and only those
      // two values are sent. The success side is a Boolean produced by DeleteAppointmentFilter.
      return networkDatasource.executeCall(networkDatasource.apiService.deleteAppointment(appointment.getAppointmentCode(), appointment.getOfficeId()), DeleteAppointmentFilter.INSTANCE);
   }
}
