/*
 * Builds a class_2591 from the facet's factory and the set of blocks held in its block latches,
 * and stores the result in the facet's own latch.
 */
package agency.highlysuspect.quatlib.craftless.facet.facets;

import agency.highlysuspect.quatlib.craftless.facet.Latch;
import agency.highlysuspect.quatlib.craftless.util.BlockEntityFactory;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2591;

public record BlockEntityTypeFacet(Latch<class_2591<?>> latch, BlockEntityFactory<?> factory, List<Latch<? extends class_2248>> blocks) {
	public static void handle(List<BlockEntityTypeFacet> allFacets) {
		for(BlockEntityTypeFacet f : allFacets) {
			Set<class_2248> blocks = new HashSet<>();
			// The block latches are read at handle time, so they must already be set; a latch
			// still empty puts null into the set.
			for(Latch<? extends class_2248> block : f.blocks) blocks.add(block.get());
			// f.factory::create adapts the factory to the BiFunction that the constructor takes.
			f.latch.set(new class_2591<>(f.factory::create, blocks));
		}
	}
}
