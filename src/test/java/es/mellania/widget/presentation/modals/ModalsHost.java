package es.mellania.widget.presentation.modals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import es.mellania.widget.R;
import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle;
import es.mellania.widget.presentation.navigation.base.PendingNavigator;

import java.util.Collections;
import java.util.HashMap;
import java.util.function.Supplier;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Definitions;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.ScopeDefinition;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Koin definitions for the navigation core and the "IO" dispatcher, and a host activity whose nav host runs the app's graph. */
final class ModalsHost {
	final Module module = new Module(false, true);
	FragmentActivity activity;
	NavController nav;

	ModalsHost() {
		NavigatorLifecycle lifecycle = new NavigatorLifecycle();
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(lifecycle);
		single(NavigatorLifecycle.class, lifecycle);
		single(PendingNavigator.class, new PendingNavigator(lifecycle));
		save(CoroutineDispatcher.class, "IO", Dispatchers.getIO());
	}

	<T> ModalsHost single(Class<T> type, T instance) {
		return save(type, null, instance);
	}

	private <T> ModalsHost save(Class<T> type, String name, T instance) {
		ScopeDefinition root = module.getRootScope();
		root.save(Definitions.INSTANCE.createSingle(JvmClassMappingKt.getKotlinClass(type), name == null ? null : QualifierKt.named(name),
				(scope, parameters) -> instance, root, module.makeOptions(false, false), Collections.emptyList()), false);
		return this;
	}

	/** A new instance at each request, as a screen's view model. */
	<T> ModalsHost factory(Class<T> type, Supplier<T> build) {
		ScopeDefinition root = module.getRootScope();
		root.save(new BeanDefinition<>(root, JvmClassMappingKt.getKotlinClass(type), null, (scope, parameters) -> build.get(), Kind.Factory,
				Collections.emptyList(), module.makeOptions(false, false), new Properties(new HashMap<>()), new Callbacks<>(null)), false);
		return this;
	}

	/** Adds these definitions to the Koin the Application started and puts the host in front, on the graph's start destination. */
	ModalsHost start() {
		ContextFunctionsKt.loadKoinModules(module);
		ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class);
		screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
		activity = screen.setup().get();
		NavHostFragment host = new NavHostFragment();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
		nav = host.getNavController();
		NavGraph graph = nav.getNavInflater().inflate(R.xml.main_navigation);
		FragmentNavigator.Destination start = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
		start.setId(R.id.splashFragment);
		start.setClassName(Fragment.class.getName());
		graph.addDestination(start);
		nav.setGraph(graph);
		idle();
		return this;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T> T await(Supplier<T> check) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			idle();
			T value = check.get();
			if (value != null) return value;
		}
		throw new AssertionError("sin respuesta");
	}

	/** The dialog shown under tag by the current screen or by the host. */
	<T extends Fragment> T dialog(String tag) {
		Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
		Fragment found = host.getChildFragmentManager().findFragmentByTag(tag);
		Fragment current = host.getChildFragmentManager().getPrimaryNavigationFragment();
		if (found == null && current != null) found = current.getChildFragmentManager().findFragmentByTag(tag);
		if (found == null) found = activity.getSupportFragmentManager().findFragmentByTag(tag);
		return found != null && found.isResumed() ? (T) found : null;
	}
}
