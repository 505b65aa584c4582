/*
 * Tests blockstate dispatch: every Sel that matches a variant applies its modelfiers in order,
 * forks multiply a variant into a list of models, a dispatcher on an undeclared property throws,
 * and rotations wrap around at 360.
 */
package agency.highlysuspect.quatlib.craftless.facet.dgen.state;

import agency.highlysuspect.quatlib.craftless.facet.Id;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static agency.highlysuspect.quatlib.craftless.facet.dgen.state.Modelfier.*;
import static agency.highlysuspect.quatlib.craftless.facet.dgen.state.SelDispatch.*;
import static org.junit.jupiter.api.Assertions.*;

class SelDispatchTest {
	@Test
	void variantsGetTheModelfiersOfEveryMatchingSel() {
		// Two properties with two values each give four variants. Only facing=up,lit=true matches
		// all three sels: it gets x 90, then two forks of two give four models, with the second
		// fork (the _lit model) varying fastest. The model prints as "stone" because the minecraft
		// namespace is omitted.
		Map<Sel, List<ModelConfiguration>> vars = SelDispatch.process(Map.of("facing", List.of("down", "up"), "lit", List.of("false", "true")),
			always(setModel(new Id("minecraft", "stone"))),
			prop("facing").with("up", rotateX(90)),
			prop("facing", "lit").with("up", "true", fork(pass(), rotateY(90)).then(fork(pass(), mutModel(id -> id.mapPath(p -> p + "_lit"))))));
		
		assertEquals("{\"variants\":{"
			+ "\"facing=down,lit=false\":{\"model\":\"stone\"},"
			+ "\"facing=down,lit=true\":{\"model\":\"stone\"},"
			+ "\"facing=up,lit=false\":{\"model\":\"stone\",\"x\":90},"
			+ "\"facing=up,lit=true\":[{\"model\":\"stone\",\"x\":90},{\"model\":\"stone_lit\",\"x\":90},"
			+ "{\"model\":\"stone\",\"x\":90,\"y\":90},{\"model\":\"stone_lit\",\"x\":90,\"y\":90}]}}",
			writeVariantsJson(vars).toString());
	}
	
	@Test
	void dispatcherOnAnUndeclaredPropertyFails() {
		assertThrows(IllegalStateException.class, () -> SelDispatch.process(Map.of("facing", List.of("up")), prop("lit").with("true", pass())));
	}
	
	@Test
	void modelRules() {
		// A configuration with no model set cannot be written.
		assertThrows(IllegalStateException.class, () -> new ModelConfiguration().toJson());
		assertEquals("mymod:stone", new Id("mymod", "stone").toStringOmitMinecraft());
		
		// X: 270 + 180 = 450, which wraps to 90; Y: 180 + 180 = 360, which wraps to 0.
		ModelConfiguration cfg = rotateX(270).then(rotateX(180)).then(rotateY(180)).then(rotateY(180)).apply(new ModelConfiguration()).findFirst().orElseThrow();
		assertEquals(90, cfg.x);
		assertEquals(0, cfg.y);
	}
}
