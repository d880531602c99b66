/*
 * Checks that starting the Robolectric application also starts Koin and that every root definition
 * resolves. Each definition is fetched by its primary type and qualifier with no parameters.
 * Failures are collected rather than thrown at once, so a single run lists every broken
 * definition. The deepest cause decides, and a NoParameterFoundException counts as a pass; a floor
 * on the definition count and the API_URL property catch a setup that loaded too little or the
 * wrong config.
 */
package es.mellania.widget.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import es.mellania.widget.WidgetApplication;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.KoinContextHandler;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.error.NoParameterFoundException;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application starts Koin with the app, analytics, Firebase, data and domain modules: every definition resolves. */
@RunWith(RobolectricTestRunner.class)
public class KoinModulesTest {

	@Test
	public void everyDefinitionOfTheModulesResolves() {
		// Robolectric builds the application named in the manifest, so this confirms which
		// Application class runs.
		assertTrue(RuntimeEnvironment.getApplication() instanceof WidgetApplication);
		Koin koin = KoinContextHandler.INSTANCE.get();
		Set<BeanDefinition<?>> definitions = koin.get_scopeRegistry().get_rootScopeDefinition().getDefinitions();
		List<String> failed = new ArrayList<>();
		for (BeanDefinition<?> definition : definitions) {
			try {
				assertNotNull(definition.toString(), koin.get(definition.getPrimaryType(), definition.getQualifier(), null));
			} catch (Throwable t) {
				Throwable cause = t;
				while (cause.getCause() != null) cause = cause.getCause();
				// a definition that takes its caller's parameters (parametersOf) resolves only with them
				if (!(cause instanceof NoParameterFoundException)) failed.add(definition + " -> " + cause);
			}
		}
		// The joined failures are the assertion message, shown only when the list is not empty.
		assertEquals(String.join("\n", failed), 0, failed.size());
		// More than 200 definitions are required, so a setup that loads only a few modules fails.
		assertTrue(String.valueOf(definitions.size()), definitions.size() > 200);
		assertEquals("http://127.0.0.1:8765/", koin.getProperty("API_URL"));
	}
}
