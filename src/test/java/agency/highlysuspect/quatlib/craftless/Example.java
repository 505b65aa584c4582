/*
 * Sets up a block, its item and an empty block entity type latch the way a mod would, then runs
 * four generators in one FacetBucket.run: a blockstate file with a facing property, a
 * pickaxe-mineable block tag, a dispenser behavior for the item and a block entity type for the
 * block. args[0] is the version string for QuatlibBase and must parse as a Runtime.Version;
 * args[1] is the output folder. The two prints afterwards show the behavior registered for the
 * item and whether the new type lists the lamp block.
 */
package agency.highlysuspect.quatlib.craftless;

import agency.highlysuspect.quatlib.craftless.facet.FacetBucket;
import agency.highlysuspect.quatlib.craftless.facet.Gen;
import agency.highlysuspect.quatlib.craftless.facet.Id;
import agency.highlysuspect.quatlib.craftless.facet.Latch;
import agency.highlysuspect.quatlib.craftless.facet.TagType;
import agency.highlysuspect.quatlib.craftless.facet.dgen.DgenHelper;
import agency.highlysuspect.quatlib.craftless.facet.dgen.state.Modelfier;
import agency.highlysuspect.quatlib.craftless.facet.dgen.state.SelDispatch;
import agency.highlysuspect.quatlib.craftless.facet.facets.BlockEntityTypeFacetBuilder;
import agency.highlysuspect.quatlib.craftless.facet.facets.BlockstateFacetBuilder;
import agency.highlysuspect.quatlib.craftless.facet.facets.DispenserBehaviorFacetBuilder;
import agency.highlysuspect.quatlib.craftless.facet.facets.TagFacet;

import java.nio.file.Path;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2315;
import net.minecraft.class_2357;
import net.minecraft.class_2586;
import net.minecraft.class_2591;

/** A small mod, loaded the way the game would: run with the game's version and a data generation output folder. */
public class Example {
	public static void main(String... args) {
		//The game's part: load the library, register a block and an item
		new QuatlibBase(args[0]);
		Latch<class_2248> lamp = new Latch<>(new Id("example", "lamp"));
		// Reuses the block's Id; Latch has no uniqueness check, so one Id can name several
		// latches.
		Latch<class_1792> lampItem = new Latch<>(lamp.id);
		// The block and item are set before run because the dispenser and block entity handlers
		// read these latches.
		lamp.set(new class_2248());
		lampItem.set(new class_1792());
		// Left empty on purpose; the block entity handler fills it during run.
		Latch<class_2591<class_2586>> lampEntity = new Latch<>(lamp.id);
		// The toString override gives the first print a readable value.
		class_2357 dropLamp = new class_2357() {
			@Override
			public String toString() { return "drop the lamp"; }
		};
		
		//The mod's part
		FacetBucket.run(new Gen.Ctx(new DgenHelper(Path.of(args[1]))),
			new BlockstateFacetBuilder().id(lamp).prop("facing", "north", "east", "south", "west")
				.dispatcher(SelDispatch.always(Modelfier.setModel(new Id("example", "block/lamp"))), SelDispatch.neswDispatch("facing")),
			(ctx, facets) -> facets.add(new TagFacet(TagType.BLOCK, new Id("minecraft", "mineable/pickaxe"), lamp.id.toString(), false)),
			new DispenserBehaviorFacetBuilder(lampItem, dropLamp),
			new BlockEntityTypeFacetBuilder(lampEntity).factory((pos, state) -> new class_2586()).blocks(lamp)
		);
		
		// field_13515 is the map that method_10009 fills, so this prints "drop the lamp".
		System.out.println("Dispenser behaviour of " + lampItem.id + ": " + class_2315.field_13515.get(lampItem.get()));
		// Prints true when the handler put lamp.get() into the new type's block set.
		System.out.println("Block entity type " + lampEntity.id + " belongs to the lamp block: " + lampEntity.get().blocks.contains(lamp.get()));
	}
}
