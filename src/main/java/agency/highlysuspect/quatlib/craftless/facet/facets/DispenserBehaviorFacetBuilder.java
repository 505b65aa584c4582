/*
 * Pairs an item latch with a dispenser behavior and emits them as one DispenserBehaviorFacet when
 * gen runs.
 */
package agency.highlysuspect.quatlib.craftless.facet.facets;

import agency.highlysuspect.quatlib.craftless.facet.FacetBucket;
import agency.highlysuspect.quatlib.craftless.facet.Gen;
import agency.highlysuspect.quatlib.craftless.facet.Latch;

import java.util.Objects;

import net.minecraft.class_1792;
import net.minecraft.class_2357;

public class DispenserBehaviorFacetBuilder implements Gen {
	final Latch<? extends class_1792> latch;
	class_2357 behavior;
	
	public DispenserBehaviorFacetBuilder(Latch<? extends class_1792> latch) {
		// The latch is required at construction; the behavior may be set later and is passed on
		// even if still null.
		this.latch = Objects.requireNonNull(latch);
	}
	
	public DispenserBehaviorFacetBuilder(Latch<? extends class_1792> latch, class_2357 behavior) {
		this(latch);
		this.behavior = behavior;
	}
	
	public DispenserBehaviorFacetBuilder behavior(class_2357 b) { this.behavior = b; return this; }
	
	@Override
	public void gen(Gen.Ctx ctx, FacetBucket facets) {
		facets.add(new DispenserBehaviorFacet(latch, behavior));
	}
}
