/*
 * Stream helpers: a collector into a JsonArray, grouping that keeps key order, and a copy sorted
 * by key.
 */
package agency.highlysuspect.quatlib.craftless.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collector;
import java.util.stream.Collectors;

public class QuatUtil {
	public static Collector<JsonElement, ?, JsonArray> jsonArrayCollector() {
		// The combiner merges b into a, which is needed only when the stream is parallel.
		return Collector.of(JsonArray::new, JsonArray::add, (a, b) -> { a.addAll(b); return a; });
	}
	
	/** Groups the list by key, in order of each key's first appearance. */
	public static <T, K> Map<K, List<T>> collate(Collection<T> list, Function<T, K> key) {
		// LinkedHashMap keeps first-seen key order: keys a, b, a give {a=[1st, 3rd], b=[2nd]}.
		return list.stream().collect(Collectors.groupingBy(key, LinkedHashMap::new, Collectors.toList()));
	}
	
	public static <T, K extends Comparable<? super K>> List<T> sortedCopy(Collection<T> list, Function<T, K> key) {
		// For an ordered source the sort is stable, so equal keys keep their order; toList()
		// returns an unmodifiable list.
		return list.stream().sorted(Comparator.comparing(key)).toList();
	}
}
