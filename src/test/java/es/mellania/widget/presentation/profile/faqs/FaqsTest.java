/*
 * Drives the app in a Robolectric run from the home to the profile, signs in with a stub account,
 * opens the fifth profile row and checks the FAQ topic list and one topic's questions. Each step
 * clicks a real view and then waits until the fragment returned by current() has the expected type
 * and a created view. The navigation settles later than the click, and requireView would throw
 * without that wait. The activity field is set once at the start and is read by current() and by
 * the check on the authentication state.
 */
package es.mellania.widget.presentation.profile.faqs;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.faqs.adapter.FaqsAdapter;
import es.mellania.widget.R;
import es.mellania.widget.faqs.presentation.detail.FaqDetailFragment;
import es.mellania.widget.presentation.AuthenticationState;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.login.LoginFragment;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.profile.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The help's FAQs from the profile's item (BaseActivity's start), as the stub server serves them from stubs/data/faqs.json. */
@RunWith(RobolectricTestRunner.class)
public class FaqsTest {
	/**
	 * Null until the test sets it from ModalsHost.atHome, so current() must not be called before
	 * that.
	 */
	private BaseActivity activity;

	/** The topics under the list's title, the first in its own row; a topic's questions open and fold their answers. */
	@Test
	public void theFaqsAreListedByTopicAndATopicShowsItsAnswers() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		activity = ModalsHost.atHome();
		activity.findViewById(R.id.tab_profile).performClick();
		// Clicking the tab only starts the navigation. The wait checks both the fragment type and
		// its view, because requireView on the next line throws while the view is null.
		waitFor(() -> current() instanceof ProfileFragment && current().getView() != null);
		current().requireView().findViewById(R.id.btn_profile_login).performClick();
		waitFor(() -> current() instanceof LoginFragment && current().getView() != null);
		((EditText) current().requireView().findViewById(R.id.etUser_login)).setText("luis.perez@example.com");
		((EditText) current().requireView().findViewById(R.id.etPassword_login)).setText("Luis#1234");
		current().requireView().findViewById(R.id.btLogin_login).performClick();
		// Sign-in counts as done only when the auth view model reports AUTHENTICATED and the
		// profile is shown again with its view. Checking either alone could let the list lookup
		// run against the login screen.
		waitFor(() -> activity.getAuthViewModel().getItemList().getValue().getState() == AuthenticationState.AUTHENTICATED
				&& current() instanceof ProfileFragment && current().getView() != null);
		RecyclerView rows = current().requireView().findViewById(R.id.rv_profile);
		// The list is filled after sign-in, so waiting for a visible list with at least one child
		// keeps the scroll off an empty adapter.
		waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getChildCount() > 0);
		// Position 4 is the fifth row of the profile list, the one expected to open the FAQs.
		// Scrolling first lets RecyclerView bind it, because findViewHolderForAdapterPosition
		// returns null for rows that are not laid out.
		rows.scrollToPosition(4);
		waitFor(() -> rows.findViewHolderForAdapterPosition(4) != null);
		rows.findViewHolderForAdapterPosition(4).itemView.performClick();

		waitFor(() -> current() instanceof FaqsFragment && current().getView() != null);
		RecyclerView topics = current().requireView().findViewById(R.id.rv_faqs);
		// Four children are the title row plus three topic rows. getChildAt counts only laid-out
		// children, so this also needs all four to fit on screen.
		waitFor(() -> topics.getChildCount() == 4);
		assertEquals(activity.getString(R.string.frequents_questions), text(topics.getChildAt(0), R.id.title));
		assertEquals("Envíos", text(topics.getChildAt(1), R.id.subject));
		// The first topic row has its own view holder class, distinct from the later topics'
		// class, so the exact class is compared rather than tested with instanceof.
		assertEquals(FaqsAdapter.SubjectFirstViewHolder.class, topics.getChildViewHolder(topics.getChildAt(1)).getClass());
		assertEquals(FaqsAdapter.SubjectViewHolder.class, topics.getChildViewHolder(topics.getChildAt(2)).getClass());
		assertEquals("Tarjeta Más Cerca", text(topics.getChildAt(2), R.id.subject));
		topics.getChildAt(2).performClick();

		waitFor(() -> current() instanceof FaqDetailFragment && current().getView() != null);
		// The detail container's first child is taken to be the questions RecyclerView. The cast
		// fails if the layout puts anything else first.
		RecyclerView questions = (RecyclerView) ((android.view.ViewGroup) current().requireView().findViewById(R.id.faq_detail)).getChildAt(0);
		waitFor(() -> questions.getChildCount() == 2);
		View first = questions.getChildAt(0);
		assertEquals("¿Para qué sirve la tarjeta?", text(first, R.id.tv_faq_question));
		// Answers start collapsed, and each click on the question row toggles the answer between
		// GONE and VISIBLE. The next lines trace one open and one close.
		assertEquals(View.GONE, first.findViewById(R.id.tv_faq_answer).getVisibility());
		first.performClick();
		assertEquals(View.VISIBLE, first.findViewById(R.id.tv_faq_answer).getVisibility());
		assertEquals("Para recoger tus envíos en la oficina enseñando su código.", text(first, R.id.tv_faq_answer));
		first.performClick();
		assertEquals(View.GONE, first.findViewById(R.id.tv_faq_answer).getVisibility());

		// the toolbar's back arrow closes the topic
		android.view.ViewGroup toolbar = current().requireView().findViewById(R.id.toolbar_faq_detail);
		// The navigation button is found by type rather than by id. Every ImageButton child is
		// clicked, so a toolbar holding two would click both.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
		}
		waitFor(() -> current() instanceof FaqsFragment && current().getView() != null);
	}

	/**
	 * Needs a TextView with that id in the row. A missing view gives a NullPointerException and a
	 * view of another type a ClassCastException.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the activity field on each call, so it returns whatever ModalsHost reports at that
	 * moment.
	 */
	private Fragment current() {
		return ModalsHost.current(activity);
	}
}
