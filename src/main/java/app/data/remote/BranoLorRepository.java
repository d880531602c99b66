/*
 * Reads and writes BranoLor cards over two remote sources. Saving and listing go through the
 * Firebase datasource's executeCall with mapper singletons, while fetching one card, updating a
 * phone and the OTP request use the other network datasource. Fetch and update run the Retrofit
 * call synchronously themselves and turn the Response into an Either. Success bodies become Right,
 * and error bodies are parsed with Gson into a status and description inside
 * SearchFilter.ServerError. Transport exceptions go to the datasource's mapException. No state is
 * kept between calls.
 */
package app.data.remote;

import app.data.datasource.BranoLorFirebaseNetworkDatasource;
import app.data.datasource.BranoLorNetworkDatasource;
import app.data.remote2.BranoLorDataSource;
import app.error.SearchFilter;
import arrow.core.Either;
import core.functional.Outcome;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import es.mellania.widget.data.datasource.BranoLorListMapper;
import es.mellania.widget.data.datasource.SaveBranoLorHandler;
import es.mellania.widget.data.datasource.RequestOtpCodeHandler;
import es.mellania.widget.data.network.mapper.branolor.Api2DomainMapperKt;
import es.mellania.widget.data.network.model.ApiBranoLorRequest;
import es.mellania.widget.data.network.model.ApiBranoLorResponse;
import es.mellania.widget.data.network.model.ResponseCardNotFoundError;
import es.mellania.widget.data.network.model.ResponseCardNotFoundModel;
import es.mellania.widget.data.network.model.ResponseGenericModel;
import es.mellania.widget.domain.model.branoLor.BranoLor;
import es.mellania.widget.domain.model.branoLor.UserPhone;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public final class BranoLorRepository implements BranoLorDataSource {
   /**
    * Backs getBranoLor, updateBranoLor and deleteBranoLor; its mapException also converts their
    * transport errors.
    */
   public final BranoLorNetworkDatasource networkDatasource;
   /**
    * Backs saveBranoLor and getCloserCards.
    */
   public final BranoLorFirebaseNetworkDatasource firebaseDatasource;

   public BranoLorRepository(BranoLorNetworkDatasource branoLorNetworkDatasource, BranoLorFirebaseNetworkDatasource branoLorFirebaseNetworkDatasource) {
      this.networkDatasource = branoLorNetworkDatasource;
      this.firebaseDatasource = branoLorFirebaseNetworkDatasource;
   }

   /**
    * Sends the card as given to the Firebase service; SaveBranoLorHandler maps the reply to Unit
    * or a SearchFilter.
    */
   @Override
   public Either<SearchFilter, Unit> saveBranoLor(BranoLor cardToSave) {
      BranoLorFirebaseNetworkDatasource datasource = this.firebaseDatasource;
      return datasource.executeCall(datasource.apiService.saveBranoLor(cardToSave), SaveBranoLorHandler.INSTANCE);
   }

   @Override
   public Either<SearchFilter, BranoLor> getBranoLor(String number) {
      // The outer try catches every Throwable and throws the same object again, which lets checked
      // exceptions from inside leave a method that declares none.
      try {
         BranoLorNetworkDatasource datasource = this.networkDatasource;
         Call<ApiBranoLorResponse.ApiBranoLor> call = datasource.apiService.getBranoLor(number);
         Outcome outcome;
         // Transport failures are captured as Outcome.ErrorOutcome and mapped by mapException instead of
         // being thrown.
         try {
            Response response = call.execute();
            outcome = new Outcome.ValueOutcome<>(response);
         } catch (Throwable e) {
            outcome = new Outcome.ErrorOutcome(e);
         }
         Either result;
         if (outcome instanceof Outcome.ErrorOutcome) {
            result = datasource.mapException(((Outcome.ErrorOutcome) outcome).error);
         } else {
            // Outcome is handled as a closed set of two cases; any other subtype throws
            // NoWhenBranchMatchedException.
            if (!(outcome instanceof Outcome.ValueOutcome)) {
               throw new NoWhenBranchMatchedException();
            }
            Response response = (Response) ((Outcome.ValueOutcome) outcome).value;
            if (response.isSuccessful()) {
               ApiBranoLorResponse.ApiBranoLor apiBranoLor = (ApiBranoLorResponse.ApiBranoLor) response.body();
               // A successful response with an empty body still gives Right, holding null instead
               // of a card.
               BranoLor card = apiBranoLor != null ? Api2DomainMapperKt.toBranoLor(apiBranoLor) : null;
               result = new Either.Right<>(card);
            } else {
               ResponseBody errorBody = response.errorBody();
               if (errorBody != null) {
                  // Reading the body can throw IOException; it is outside the inner try, so it
                  // escapes through rethrowUnchecked instead of becoming Failure.
                  String errorJson = errorBody.string();
                  // A new Gson instance parses the error text, and JsonParseException is
                  // swallowed, so malformed text counts the same as no body.
                  ResponseCardNotFoundModel errorResponse = null;
                  if (errorJson != null) {
                     try {
                        errorResponse = new Gson().fromJson(errorJson, ResponseCardNotFoundModel.class);
                     } catch (JsonParseException e) {
                        errorResponse = null;
                     }
                  }
                  if (errorResponse != null) {
                     ResponseCardNotFoundError error = errorResponse.getError();
                     // Status and description are both read from the nested error object. If that
                     // object is absent, both are null, but a parsed response still returns this
                     // ServerError early.
                     String status = error != null ? error.getStatus() : null;
                     ResponseCardNotFoundError descriptionError = errorResponse.getError();
                     String description = descriptionError != null ? descriptionError.getDescription() : null;
                     return new Either.Left<>(new SearchFilter.ServerError(status, description));
                  }
               }
               // Without a parseable error body the failure is a ServerError with no status or description.
               result = new Either.Left<>(new SearchFilter.ServerError(null, null));
            }
         }
         return result;
      } catch (Throwable throwable) {
         throw rethrowUnchecked(throwable);
      }
   }

   @Override
   public Either<SearchFilter, List<BranoLor>> getCloserCards() {
      // Takes no argument; the whole list comes from the Firebase service and BranoLorListMapper
      // converts it.
      BranoLorFirebaseNetworkDatasource datasource = this.firebaseDatasource;
      return datasource.executeCall(datasource.apiService.getBranoLorList(), BranoLorListMapper.INSTANCE);
   }

   @Override
   public Either<SearchFilter, Unit> updateBranoLor(String code, String phone) {
      try {
         BranoLorNetworkDatasource datasource = this.networkDatasource;
         // Same flow as getBranoLor, except that errors parse as ResponseGenericModel with
         // top-level status and description.
         Call<Unit> call = datasource.apiService.updateBranoLor(code, phone);
         Outcome outcome;
         try {
            Response response = call.execute();
            outcome = new Outcome.ValueOutcome<>(response);
         } catch (Throwable e) {
            outcome = new Outcome.ErrorOutcome(e);
         }
         Either result;
         // Transport failures follow the same mapException path as in getBranoLor.
         if (outcome instanceof Outcome.ErrorOutcome) {
            result = datasource.mapException(((Outcome.ErrorOutcome) outcome).error);
         } else {
            if (!(outcome instanceof Outcome.ValueOutcome)) {
               throw new NoWhenBranchMatchedException();
            }
            Response response = (Response) ((Outcome.ValueOutcome) outcome).value;
            if (response.isSuccessful()) {
               // The success side is always Unit.INSTANCE; the body that came back is not passed
               // on.
               Unit body = (Unit) response.body();
               result = new Either.Right<>(Unit.INSTANCE);
            } else {
               ResponseBody errorBody = response.errorBody();
               // A missing body or malformed JSON skips the early return and ends in ServerError
               // with both parts null.
               if (errorBody != null) {
                  String errorJson = errorBody.string();
                  ResponseGenericModel errorResponse = null;
                  if (errorJson != null) {
                     try {
                        errorResponse = new Gson().fromJson(errorJson, ResponseGenericModel.class);
                     } catch (JsonParseException e) {
                        errorResponse = null;
                     }
                  }
                  if (errorResponse != null) {
                     return new Either.Left<>(new SearchFilter.ServerError(errorResponse.getStatus(), errorResponse.getDescription()));
                  }
               }
               result = new Either.Left<>(new SearchFilter.ServerError(null, null));
            }
         }
         return result;
      } catch (Throwable throwable) {
         throw rethrowUnchecked(throwable);
      }
   }

   /**
    * Wraps the number in UserPhone, converts it with toAPIRequestOTPCode and sends it through
    * requestOTPCode; RequestOtpCodeHandler turns the reply into Unit or a SearchFilter.
    */
   @Override
   public Either<SearchFilter, Unit> deleteBranoLor(String number) {
      BranoLorNetworkDatasource datasource = this.networkDatasource;
      ApiBranoLorRequest.APIRequestOTPCode code = Api2DomainMapperKt.toAPIRequestOTPCode(new UserPhone(number));
      return datasource.executeCall(datasource.apiService.requestOTPCode(code), RequestOtpCodeHandler.INSTANCE);
   }

   // Rethrows checked exceptions (e.g. from reading the error body) without declaring them.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so nothing is checked at run time and the original
      // throwable propagates as is. T is inferred as RuntimeException at each call site, so
      // callers declare nothing, and the method never actually returns.
      throw (T) thrown;
   }
}
