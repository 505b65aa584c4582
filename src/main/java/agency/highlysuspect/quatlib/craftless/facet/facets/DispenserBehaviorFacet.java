/*
 * Registers the facet's behavior for the item in its latch by passing both to
 * class_2315.method_10009.
 */
package agency.highlysuspect.quatlib.craftless.facet.facets;

import agency.highlysuspect.quatlib.craftless.facet.Latch;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2315;
import net.minecraft.class_2357;

public record DispenserBehaviorFacet(Latch<? extends class_1792> latch, class_2357 behavior) {
	public static void handle(List<DispenserBehaviorFacet> allFacets) {
		for(DispenserBehaviorFacet f : allFacets) {
			// The item latch is read here, so it must be set before the handler runs.
			class_2315.method_10009(f.latch.get(), f.behavior);
		}
	}
}
