package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.LocationCity;

import java.util.List;

import kotlin.coroutines.Continuation;

import w.b.a_2;

/**
 * Location/city data source.
 */
public interface LocationDataSource {

    /**
     * Suspend call that looks cities up by a postal code String. It returns the list or
     * COROUTINE_SUSPENDED.
     */
    Object getLocationCities(String postalCode, Continuation<? super a_2<? extends SearchFilter, ? extends List<LocationCity>>> continuation);
}
