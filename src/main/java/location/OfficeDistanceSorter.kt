/*
 * Another name for OfficeDistanceComparator; it sorts exactly as that comparator does.
 */
package location

typealias OfficeDistanceSorter = OfficeDistanceComparator
