/*
 * Retrofit Calls for appointments: the calendar dates of an office, and booking, moving or
 * cancelling an appointment. An existing appointment is named by its code in the path and its
 * office in the officeId query.
 */
package app.shared.core.data.service

import app.api.response.ApiResponse2
import es.mellania.widget.data.network.model.ApiAppointmentRequest
import es.mellania.widget.data.network.model.ApiAppointmentResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AppointmentApiService {
    @GET("v1/appointments/calendar")
    fun getCalendarDates(@Query("officeId") officeId: String): Call<ApiAppointmentResponse.ApiCalendarDates>

    /**
     * Needs the code, the office id and the changes in the body. officeId is a non-null String, so
     * it is always sent.
     */
    @PATCH("v1/appointments/{code}")
    fun updateAppointment(
        @Path("code") code: String,
        @Query("officeId") officeId: String,
        @Body appointment: ApiAppointmentRequest.ApiUpdateAppointment
    ): Call<ApiAppointmentResponse.ApiPatchAppointment>

    @POST("v1/appointments")
    fun bookAppointment(@Body appointment: ApiAppointmentRequest.ApiBookAppointment): Call<ApiAppointmentResponse.ApiAppointment>

    /**
     * Answered with the shared ApiResponse2, not with an appointment type.
     */
    @DELETE("v1/appointments/{code}")
    fun deleteAppointment(@Path("code") code: String, @Query("officeId") officeId: String): Call<ApiResponse2>
}
