/*
 * Collects the pieces for one block entity type and emits them as a single BlockEntityTypeFacet
 * when gen runs. Those pieces are a latch, a factory and the associated block latches.
 */
package agency.highlysuspect.quatlib.craftless.facet.facets;

import agency.highlysuspect.quatlib.craftless.facet.FacetBucket;
import agency.highlysuspect.quatlib.craftless.facet.Gen;
import agency.highlysuspect.quatlib.craftless.facet.Latch;
import agency.highlysuspect.quatlib.craftless.util.BlockEntityFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2586;
import net.minecraft.class_2591;

public class BlockEntityTypeFacetBuilder implements Gen {
	final Latch<class_2591<?>> latch;
	BlockEntityFactory<?> factory;
	
	@SuppressWarnings("unchecked")
	public <T extends class_2586> BlockEntityTypeFacetBuilder(Latch<class_2591<T>> latch) {
		// The raw cast drops T so that latches of any block entity subtype fit the one wildcard
		// field.
		this.latch = (Latch) latch;
	}
	
	List<Latch<? extends class_2248>> blocks = new ArrayList<>();
	
	public BlockEntityTypeFacetBuilder factory(BlockEntityFactory<?> factory) { this.factory = factory; return this; }
	
	/**
	 * Appends, so repeated calls accumulate blocks instead of replacing earlier ones.
	 */
	public BlockEntityTypeFacetBuilder blocks(List<Latch<? extends class_2248>> blocks) { this.blocks.addAll(blocks); return this; }
	@SafeVarargs public final BlockEntityTypeFacetBuilder blocks(Latch<? extends class_2248>... blocks) { return blocks(Arrays.asList(blocks)); }
	
	@Override
	public void gen(Gen.Ctx ctx, FacetBucket facets) {
		// factory is passed as stored and may still be null if it was never set.
		facets.add(new BlockEntityTypeFacet(latch, factory, blocks));
	}
}
