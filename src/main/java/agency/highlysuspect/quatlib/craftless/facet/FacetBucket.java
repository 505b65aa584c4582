/*
 * Gathers facets from generators into lists keyed by each facet's exact class, then hands each
 * known kind to its handler. Every gen writes into one bucket before any handler runs, so each
 * handler gets its whole kind at once. The two file-writing kinds are handled only when the
 * context has a data generator.
 */
package agency.highlysuspect.quatlib.craftless.facet;

import agency.highlysuspect.quatlib.craftless.facet.facets.BlockEntityTypeFacet;
import agency.highlysuspect.quatlib.craftless.facet.facets.DispenserBehaviorFacet;
import agency.highlysuspect.quatlib.craftless.facet.facets.JsonFacet;
import agency.highlysuspect.quatlib.craftless.facet.facets.TagFacet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Facets collected by their kind. */
public class FacetBucket {
	final Map<Class<?>, List<Object>> facets = new HashMap<>();
	
	public void add(Object facet) {
		// Keyed by getClass(), so an instance of a subclass lands in its own list, not in its
		// parent type's list.
		facets.computeIfAbsent(facet.getClass(), key -> new ArrayList<>()).add(facet);
	}
	
	@SuppressWarnings("unchecked")
	public <T> List<T> get(Class<T> kind) {
		// A kind never added gets an immutable empty list, so callers must not add to the result.
		return (List<T>) facets.getOrDefault(kind, List.of());
	}
	
	/** Runs the gens into one bucket, then hands each kind of facet to its handler. */
	public static void run(Gen.Ctx ctx, Gen... gens) {
		FacetBucket bucket = new FacetBucket();
		for(Gen gen : gens) gen.gen(ctx, bucket);
		
		BlockEntityTypeFacet.handle(bucket.get(BlockEntityTypeFacet.class));
		DispenserBehaviorFacet.handle(bucket.get(DispenserBehaviorFacet.class));
		if(ctx.dgen != null) {
			JsonFacet.handle(ctx.dgen, bucket.get(JsonFacet.class));
			TagFacet.handle(ctx.dgen, bucket.get(TagFacet.class));
		}
	}
}
