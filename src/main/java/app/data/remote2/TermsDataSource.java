package app.data.remote2;

import app.data.result.Result2;
import app.error.SearchFilter;

import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions;
import es.mellania.widget.domain.model.termsandconditions.TyCAcceptRequest;
import es.mellania.widget.domain.model.termsandconditions.TyCServiceResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Terms and conditions data source.
 */
public interface TermsDataSource {

    w.b.a_2<SearchFilter, Boolean> saveTerms(
            List<TermsAndConditions> termsAndConditions);

    /**
     * Suspends, whereas checkTermsAccepted takes a termId String and returns directly.
     */
    Object isTermAccepted(
            TermsAndConditions termsAndConditions,
            Continuation<? super w.b.a_2<? extends SearchFilter, Boolean>> continuation);

    /**
     * The only call here that resumes with Result2 over Exception. The other suspend calls use a_2
     * with SearchFilter.
     */
    Object acceptTerms(
            TyCAcceptRequest tyCAcceptRequestService,
            Continuation<? super Result2<? extends Exception,
                    TyCServiceResponse>> continuation);

    d0.a.k2.b<w.b.a_2<SearchFilter, List<TermsAndConditions>>>
    observeTerms();

    w.b.a_2<SearchFilter, Boolean> checkTermsAccepted(
            String termId);

    /**
     * Takes no argument, unlike checkTermsAccepted, which checks a single termId.
     */
    w.b.a_2<SearchFilter, Boolean> areTermsAccepted();

    /**
     * Suspend call: returns the list or COROUTINE_SUSPENDED.
     */
    Object loadTerms(Continuation<? super w.b.a_2<? extends SearchFilter, ? extends List<TermsAndConditions>>> continuation);
}
