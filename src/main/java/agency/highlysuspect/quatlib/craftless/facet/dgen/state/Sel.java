/*
 * A record of property=value pairs, used both as a pattern in a dispatch and as one concrete
 * combination of blockstate properties.
 */
package agency.highlysuspect.quatlib.craftless.facet.dgen.state;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

// "Sel" is short for "selector".
public record Sel(Map<String, String> matches) implements Predicate<Sel>, Comparable<Sel> {
	public static Sel empty() {
		return new Sel(Collections.emptyMap());
	}
	
	public static Sel of(String key, String value) {
		return new Sel(Collections.singletonMap(key, value));
	}
	
	/**
	 * On a shared key the other selector wins, so a=1 plus a=2 gives a=2; neither input is
	 * changed.
	 */
	public Sel plus(Sel other) {
		Map<String, String> ext = new HashMap<>(matches);
		ext.putAll(other.matches);
		return new Sel(ext);
	}
	
	public Sel plus(String k, String v) {
		Map<String, String> ext = new HashMap<>(matches);
		ext.put(k, v);
		return new Sel(ext);
	}
	
	@Override
	public String toString() {
		// Sorting the keys makes the text stable, so {random=true, facing=up} prints as
		// facing=up,random=true; an empty Sel prints as an empty string.
		return this.matches.keySet().stream()
			.sorted()
			.map(key -> key + "=" + matches.get(key))
			.collect(Collectors.joining(","));
	}
	
	//"test" determines whether THIS matches another Sel, "possibility"
	@Override
	public boolean test(Sel possibility) {
		// Every key here must equal the possibility's value. Extra keys in the possibility are
		// ignored, and an empty selector matches anything. A key the possibility lacks throws
		// instead of returning false.
		for(String key : matches.keySet()) {
			String pmatch = possibility.matches.get(key);
			if(pmatch == null) throw new IllegalStateException("Sel " + possibility + " doesn't contain key '" + key + "' (testing against " + this + ")");
			if(!pmatch.equals(matches.get(key))) return false;
		}
		return true;
	}
	
	@Override
	public int compareTo(@NotNull Sel o) {
		// Selectors with the same printed pairs compare equal and therefore share one TreeMap
		// slot.
		return toString().compareTo(o.toString());
	}
}
