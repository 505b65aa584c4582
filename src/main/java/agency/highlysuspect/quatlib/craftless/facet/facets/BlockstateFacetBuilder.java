/*
 * Gathers property values and SelDispatch rules for one block. During data generation it turns
 * them into the variants JSON for that block's blockstate file. Outside data generation gen adds
 * nothing.
 */
package agency.highlysuspect.quatlib.craftless.facet.facets;

import agency.highlysuspect.quatlib.craftless.facet.FacetBucket;
import agency.highlysuspect.quatlib.craftless.facet.Gen;
import agency.highlysuspect.quatlib.craftless.facet.Id;
import agency.highlysuspect.quatlib.craftless.facet.Latch;
import agency.highlysuspect.quatlib.craftless.facet.dgen.state.SelDispatch;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlockstateFacetBuilder implements Gen {
	Map<String, List<String>> properties = new HashMap<>();
	List<SelDispatch> dispatchers = new ArrayList<>();
	Id blockId;
	
	public BlockstateFacetBuilder id(Latch<?> latch) { this.blockId = latch.id; return this; }
	public BlockstateFacetBuilder id(Id id) { this.blockId = id; return this; }
	
	public BlockstateFacetBuilder prop(String key, String... values) {
		// Declaring the same key again replaces its earlier values. Every key used by a dispatcher
		// must be declared here, or Sel.test throws during processing.
		properties.put(key, Arrays.asList(values));
		return this;
	}
	
	public BlockstateFacetBuilder dispatcher(SelDispatch... dsps) {
		dispatchers.addAll(Arrays.asList(dsps));
		return this;
	}
	
	@Override
	public void gen(Gen.Ctx ctx, FacetBucket facets) {
		//Blockstate files are only written during data generation
		if(ctx.dgen == null) return;
		
		SelDispatch combined = new SelDispatch();
		// Merging copies every rule into one dispatch, so rules from different dispatchers run
		// together in selector order.
		for(SelDispatch dsp : dispatchers) combined.putAll(dsp);
		
		JsonElement elem = SelDispatch.writeVariantsJson(combined.process(properties));
		// blockId must be set before gen runs with a non-null ctx.dgen, because its ns and path
		// are read here.
		String path = "assets/%s/blockstates/%s".formatted(blockId.ns, blockId.path);
		
		facets.add(new JsonFacet(path, elem));
	}
}
