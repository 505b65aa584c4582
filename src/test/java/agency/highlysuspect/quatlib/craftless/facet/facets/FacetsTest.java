/*
 * Runs facets through FacetBucket.run against a temporary folder and checks the results: JSON
 * files compared as parsed trees, a dispenser registration, and a block entity type's factory and
 * block set. The file tests need a DgenHelper in the context; the registration tests pass a null
 * context because their handlers run either way.
 */
package agency.highlysuspect.quatlib.craftless.facet.facets;

import agency.highlysuspect.quatlib.craftless.QuatlibBase;
import agency.highlysuspect.quatlib.craftless.facet.FacetBucket;
import agency.highlysuspect.quatlib.craftless.facet.Gen;
import agency.highlysuspect.quatlib.craftless.facet.Id;
import agency.highlysuspect.quatlib.craftless.facet.Latch;
import agency.highlysuspect.quatlib.craftless.facet.TagType;
import agency.highlysuspect.quatlib.craftless.facet.dgen.DgenHelper;
import agency.highlysuspect.quatlib.craftless.facet.dgen.state.Modelfier;
import agency.highlysuspect.quatlib.craftless.facet.dgen.state.SelDispatch;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2315;
import net.minecraft.class_2357;
import net.minecraft.class_2586;
import net.minecraft.class_2591;

import static org.junit.jupiter.api.Assertions.*;

class FacetsTest {
	/**
	 * JUnit supplies the temporary folder, and DgenHelper writes under it.
	 */
	@TempDir Path out;
	
	void assertJson(String expected, String file) throws IOException {
		// Comparing parsed trees makes the check ignore whitespace and pretty-printing; array
		// order still matters.
		assertEquals(JsonParser.parseString(expected), JsonParser.parseString(Files.readString(out.resolve(file))));
	}
	
	@Test
	void blockstateFileOnlyInDataGeneration() throws IOException {
		BlockstateFacetBuilder lamp = new BlockstateFacetBuilder().id(new Id("mymod", "lamp")).prop("lit", "false", "true")
			.dispatcher(SelDispatch.always(Modelfier.setModel(new Id("mymod", "block/lamp"))), SelDispatch.prop("lit").with("true", Modelfier.rotateY(90)));
		// With a generator present, the blockstate goes to assets/<ns>/blockstates/<path>.json,
		// and the model keeps its mymod namespace because only minecraft is omitted.
		FacetBucket.run(new Gen.Ctx(new DgenHelper(out)), lamp);
		assertJson("{\"variants\":{\"lit=false\":{\"model\":\"mymod:block/lamp\"},\"lit=true\":{\"model\":\"mymod:block/lamp\",\"y\":90}}}",
			"assets/mymod/blockstates/lamp.json");
		
		FacetBucket bucket = new FacetBucket();
		// With a null generator the builder adds no JsonFacet at all, so the absence of a file
		// does not depend on the handler being skipped.
		lamp.gen(new Gen.Ctx(null), bucket);
		assertTrue(bucket.get(JsonFacet.class).isEmpty());
	}
	
	@Test
	void tagFilesGroupedByTagAndKind() throws IOException {
		Id pickaxe = new Id("minecraft", "mineable/pickaxe");
		Gen gen = (ctx, facets) -> {
			// Marked true, so it is written as an object with required false and not as a plain
			// string.
			facets.add(new TagFacet(TagType.BLOCK, pickaxe, "other:a", true));
			// Added after other:a, yet the expected array lists mymod:z first, so the order of the
			// values does not follow the order in which facets were added.
			facets.add(new TagFacet(TagType.BLOCK, pickaxe, "mymod:z", false));
			facets.add(new TagFacet(TagType.ITEM, pickaxe, "mymod:y", false));
			facets.add(new TagFacet(TagType.BLOCK, new Id("mymod", "lamps"), "mymod:x", false));
		};
		// The constructor replaces the shared instance; with 1.20.1 the expected tag folders are
		// plural: blocks and items.
		new QuatlibBase("1.20.1");
		FacetBucket.run(new Gen.Ctx(new DgenHelper(out)), gen);
		// Four facets give three files: the tag Id and the TagType together pick the file, so the
		// block and item pickaxe tags are written separately.
		assertJson("{\"replace\":false,\"values\":[\"mymod:z\",{\"id\":\"other:a\",\"required\":false}]}", "data/minecraft/tags/blocks/mineable/pickaxe.json");
		assertJson("{\"replace\":false,\"values\":[\"mymod:y\"]}", "data/minecraft/tags/items/mineable/pickaxe.json");
		assertJson("{\"replace\":false,\"values\":[\"mymod:x\"]}", "data/mymod/tags/blocks/lamps.json");
		
		// From 1.21 on, the folder name is singular (block), and the new file is written beside
		// the earlier ones.
		new QuatlibBase("1.21");
		FacetBucket.run(new Gen.Ctx(new DgenHelper(out)), gen);
		assertTrue(Files.exists(out.resolve("data/minecraft/tags/block/mineable/pickaxe.json")));
	}
	
	@Test
	void dispenserBehaviorIsRegisteredForTheItem() {
		Latch<class_1792> item = new Latch<>(new Id("mymod", "wand"));
		item.set(new class_1792());
		class_2357 behavior = new class_2357() {};
		FacetBucket.run(new Gen.Ctx(null), new DispenserBehaviorFacetBuilder(item).behavior(behavior));
		// field_13515 is the map that method_10009 writes to.
		assertSame(behavior, class_2315.field_13515.get(item.get()));
	}
	
	@Test
	void blockEntityTypeForTheLatchedBlocks() {
		Latch<class_2248> block = new Latch<>(new Id("mymod", "lamp"));
		block.set(new class_2248());
		Latch<class_2591<class_2586>> type = new Latch<>(block.id);
		class_2586 entity = new class_2586();
		// The factory returns one shared entity so the result can be checked by identity.
		FacetBucket.run(new Gen.Ctx(null), new BlockEntityTypeFacetBuilder(type).factory((pos, state) -> entity).blocks(block));
		assertEquals(Set.of(block.get()), type.get().blocks);
		// apply(null, null) is enough because this factory ignores both of its arguments.
		assertSame(entity, type.get().factory.apply(null, null));
	}
}
