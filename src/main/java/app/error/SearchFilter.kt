/*
 * Closed hierarchy of filter and outcome kinds that all expose one optional string, value.
 * Singleton objects always carry null, while the String-taking classes forward their argument as
 * value, so an exhaustive when can read value from any case without casting.
 */
package app.error

sealed class SearchFilter(val value: String? = null) {
    object FlagFilter : SearchFilter()
    object OpenFilter : SearchFilter()
    object StatusFilter : SearchFilter()
    object AnyFilter : SearchFilter()
    object DateFilter : SearchFilter()
    object PriceFilter : SearchFilter()
    object CityFilter : SearchFilter()
    object HourFilter : SearchFilter()
    object EmptyFilter : SearchFilter()
    object RangeFilter : SearchFilter()
    object AllFilter : SearchFilter()
    object WeekFilter : SearchFilter()
    object IdFilter : SearchFilter()
    object NoData : SearchFilter()
    object NoToken : SearchFilter()
    object Cancelled : SearchFilter()
    object PermissionFailure : SearchFilter()
    /** A file over the size allowed. */
    object SizeFilter : SearchFilter()
    /**
     * A class rather than an object, and without data-class equality, so two instances never
     * compare equal.
     */
    class RequestFilter : SearchFilter()
    class TextFilter(value: String?) : SearchFilter(value)
    class GroupFilter(value: String?) : SearchFilter(value)
    class KeyFilter(value: String?) : SearchFilter(value)
    class NumberFilter(value: String?) : SearchFilter(value)
    class NameFilter(value: String?) : SearchFilter(value)
    class RouteFilter(value: String?) : SearchFilter(value)
    class BoolFilter(value: String?) : SearchFilter(value)
    class JsonFilter(value: String?) : SearchFilter(value)
    class DatesFilter(value: String?) : SearchFilter(value)
    /**
     * The description becomes value; status is kept only in its own field.
     */
    class ServerError(val status: String?, description: String?) : SearchFilter(description)
    class NamedFilter(val label: String? = "0", value: String? = null) : SearchFilter(value)
    /**
     * Abstract, so only its subclasses exist at run time, and one BaseFilter branch in a when
     * covers them all.
     */
    abstract class BaseFilter(value: String?) : SearchFilter(value)
}
