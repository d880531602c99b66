/*
 * Builds each repository over a FakeApi that can answer only getFaqs, passing through
 * FaqsApiErrorHandler and FaqsRemoteSource, and reads the result through getFaqs as an Either. The
 * row test calls the view model's companion rows function directly, without a view model instance.
 */
package app.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.faqs.adapter.FaqsItem;
import app.faqs.datasource.FaqsApi;
import app.faqs.datasource.FaqsApiErrorHandler;
import app.faqs.datasource.FaqsRemoteSource;
import app.faqs.model.Faq;
import app.faqs.model.FaqsGroup;
import app.logging.impl.DefaultCrashLogger;
import arrow.core.Either;
import coredata.network.ErrorResponse;
import es.mellania.widget.faqs.data.FaqsRepository;
import es.mellania.widget.faqs.data.model.ApiFaq;
import es.mellania.widget.faqs.data.model.ApiFaqs;
import es.mellania.widget.presentation.profile.faqs.FaqsViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** The rules the FAQs rest on: the list's rows, and the FAQ backend's answers as the repository reads them. */
@RunWith(RobolectricTestRunner.class)
public class FaqsRulesTest {

    private static FaqsRepository faqs(Response<?> answer) {
        // A null answer leaves the map empty, so getFaqs fails as I/O, the no-connection case.
        FaqsApi api = FakeApi.service(FaqsApi.class, answer == null ? Collections.emptyMap() : Map.of("getFaqs", answer));
        return new FaqsRepository(new FaqsRemoteSource(new FaqsApiErrorHandler(api, new DefaultCrashLogger(false))));
    }

    @Test
    public void theListHasItsTitleThenTheTopicsTheFirstInItsOwnRow() {
        FaqsGroup first = new FaqsGroup("Envíos", "", "1", Collections.emptyList());
        FaqsGroup second = new FaqsGroup("Cuenta", "", "2", Collections.emptyList());
        // The first group becomes a SubjectFirstItem and each later one a SubjectItem, all after
        // the TitleItem; with no groups only the title row remains.
        List<FaqsItem> rows = FaqsViewModel.Companion.rows("Preguntas frecuentes", Arrays.asList(first, second));
        assertEquals(Arrays.asList(new FaqsItem.TitleItem("Preguntas frecuentes"), new FaqsItem.SubjectFirstItem(first),
                new FaqsItem.SubjectItem(second)), rows);
        assertEquals(Collections.singletonList(new FaqsItem.TitleItem("Preguntas frecuentes")),
                FaqsViewModel.Companion.rows("Preguntas frecuentes", Collections.emptyList()));
    }

    @Test
    public void topicsKeepTheirQuestionsAndFailuresAreTheGenericError() {
        // The null question is dropped in mapping, so the group keeps its one real question. The
        // first and third values of ApiFaqs swap places in FaqsGroup.
        ApiFaqs topic = new ApiFaqs("1", "", "Envíos", Arrays.asList(new ApiFaq("¿Cuándo?", "Mañana"), null));
        Object read = ((Either.Right<?>) faqs(Response.success(Collections.singletonList(topic))).getFaqs()).getB();
        assertEquals(Collections.singletonList(new FaqsGroup("Envíos", "", "1", Collections.singletonList(new Faq("¿Cuándo?", "Mañana")))), read);

        // A 500 with a parsable error body, a 404 with an empty body and a missing answer all map
        // to ErrorResponse.Generic with code "-1", so the body's own code is not passed on.
        for (Response<?> failure : Arrays.asList(FakeApi.error(500, "{\"code\":\"9\",\"message\":\"caído\"}"), FakeApi.error(404, ""), null)) {
            ErrorResponse error = (ErrorResponse) ((Either.Left<?>) faqs(failure).getFaqs()).getA();
            assertTrue(error instanceof ErrorResponse.Generic);
            assertEquals("-1", ((ErrorResponse.Generic) error).getCode());
        }
    }
}
