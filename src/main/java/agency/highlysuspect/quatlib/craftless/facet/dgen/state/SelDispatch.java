/*
 * Builds blockstate variant JSON from rules that pair selectors with lists of Modelfiers. process
 * expands the declared property values into every combination. For each combination it starts from
 * a fresh ModelConfiguration and runs every matching Modelfier in selector order, collecting the
 * resulting configurations. writeVariantsJson then turns that map into a "variants" object. The
 * One and Two subclasses and the direction helpers give a fluent way to fill the rule map.
 */
package agency.highlysuspect.quatlib.craftless.facet.dgen.state;

import agency.highlysuspect.quatlib.craftless.facet.Id;
import agency.highlysuspect.quatlib.craftless.util.QuatUtil;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

/**
 * A map of {@link Sel} to suggested {@link Modelfier}s. Used to describe a blockstate model in code.
 */
public class SelDispatch {
	/**
	 * The TreeMap orders keys by printed form, so the empty selector ("") comes before
	 * "facing=up", which comes before "random=true". That is also the order in which modelfiers
	 * run.
	 */
	Map<Sel, List<Modelfier>> actions = new TreeMap<>();
	
	public Stream<Modelfier> relevantModelfiers(Sel possibility) {
		return actions.entrySet().stream()
			.filter(e -> e.getKey().test(possibility))
			.flatMap(e -> e.getValue().stream());
	}
	
	public void put(Sel sel, Modelfier... mfs) {
		put(sel, Arrays.asList(mfs));
	}
	
	public void put(Sel sel, Collection<Modelfier> mfs) {
		// A selector that is put again has its modelfiers appended rather than replaced.
		actions.computeIfAbsent(sel, key -> new ArrayList<>()).addAll(mfs);
	}
	
	public void putAll(SelDispatch... others) {
		for(SelDispatch other : others) {
			for(Sel otherSel : other.actions.keySet()) {
				put(otherSel, other.actions.get(otherSel));
			}
		}
	}
	
	public static Map<Sel, List<ModelConfiguration>> process(Map<String, List<String>> properties, SelDispatch... dispatches) {
		SelDispatch all = new SelDispatch();
		all.putAll(dispatches);
		return all.process(properties);
	}
	
	public Map<Sel, List<ModelConfiguration>> process(Map<String, List<String>> properties) {
		// Cartesian product, one property at a time: facing {up, down} times random {false, true}
		// gives four selectors. With no properties the result is the single empty selector.
		Stream<Sel> allPossibilities = Stream.of(Sel.empty());
		for(String propertyKey : properties.keySet()) {
			List<String> propertyValues = properties.get(propertyKey);
			allPossibilities = allPossibilities.flatMap(sel -> propertyValues.stream().map(chosenValue -> sel.plus(propertyKey, chosenValue)));
		}
		
		Map<Sel, List<ModelConfiguration>> result = new TreeMap<>();
		allPossibilities.forEach(possibility -> {
			Stream<ModelConfiguration> configs = Stream.of(new ModelConfiguration());
			// Each step flatMaps, so the counts multiply: the random=true chain in main (two forks
			// of two options each) turns one configuration into four.
			for(Modelfier mf : relevantModelfiers(possibility).toList()) {
				configs = configs.flatMap(mf);
			}
			// A possibility with no matching rule still gets one default configuration. That
			// configuration has a null model and fails later in toJson.
			result.put(possibility, configs.toList());
		});
		return result;
	}
	
	public static JsonElement writeVariantsJson(Map<Sel, List<ModelConfiguration>> vars) {
		JsonObject obj = new JsonObject();
		JsonObject variantsJson = new JsonObject();
		obj.add("variants", variantsJson);
		
		// Keys are sorted again here because the incoming map may not be ordered.
		for(Sel key : vars.keySet().stream().sorted().toList()) {
			List<ModelConfiguration> configs = vars.get(key);
			// Exactly one configuration is written as a bare object; any other count, including
			// zero, becomes an array.
			variantsJson.add(key.toString(), configs.size() == 1 ? configs.get(0).toJson() :
				configs.stream().map(ModelConfiguration::toJson).collect(QuatUtil.jsonArrayCollector()));
		}
		
		return obj;
	}
	
	public static SelDispatch always(Modelfier... actions) {
		SelDispatch result = new SelDispatch();
		result.put(Sel.empty(), actions);
		return result;
	}
	
	public static One prop(String k1) { return new One(k1); }
	public static Two prop(String k1, String k2) { return new Two(k1, k2); }
	
	public static class One extends SelDispatch {
		private final String k1;
		
		public One(String k1) {
			this.k1 = k1;
		}
		
		public One with(String v1, Modelfier... actions) {
			put(Sel.of(k1, v1), actions);
			return this;
		}
	}
	
	public static class Two extends SelDispatch {
		private final String k1, k2;
		
		public Two(String k1, String k2) {
			this.k1 = k1;
			this.k2 = k2;
		}
		
		public Two with(String v1, String v2, Modelfier... actions) {
			put(Sel.of(k1, v1).plus(Sel.of(k2, v2)), actions);
			return this;
		}
	}
	
	/**
	 * North has no rule and so keeps a y rotation of 0.
	 */
	public static SelDispatch neswDispatch(String key) {
		return prop(key).with("east", Modelfier.rotateY(90))
			.with("south", Modelfier.rotateY(180))
			.with("west", Modelfier.rotateY(270));
	}
	
	public static SelDispatch twelveDirectionDispatch(String key) {
		return prop(key).with("east", Modelfier.rotateY(90))
			.with("south", Modelfier.rotateY(180))
			.with("west", Modelfier.rotateY(270))
			
			.with("up_north", Modelfier.rotateX(270))
			.with("up_east", Modelfier.rotateX(270).then(Modelfier.rotateY(90)))
			.with("up_south", Modelfier.rotateX(270).then(Modelfier.rotateY(180)))
			.with("up_west", Modelfier.rotateX(270).then(Modelfier.rotateY(270)))
			
			.with("down_north", Modelfier.rotateX(90))
			.with("down_east", Modelfier.rotateX(90).then(Modelfier.rotateY(90)))
			.with("down_south", Modelfier.rotateX(90).then(Modelfier.rotateY(180)))
			.with("down_west", Modelfier.rotateX(90).then(Modelfier.rotateY(270)));
	}
	
	public static void main(String... args) {
		System.out.println("HELLO WORLD!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
		
		// Demo: the always rule sits under the empty selector, so it sets the model before the
		// random=true chain's mutModel reads it.
		Map<Sel, List<ModelConfiguration>> variants = SelDispatch.process(
			Map.of("facing", List.of("up", "down"), "random", List.of("false", "true")),
			
			always(Modelfier.setModel(new Id("mymod", "mymodel"))),
			
			prop("facing")
				.with("up", Modelfier.rotateX(90))
				.with("down", Modelfier.rotateX(270)),
			
			prop("random")
				.with("true",
					Modelfier.fork(Modelfier.pass(), Modelfier.rotateY(180))
						.then(Modelfier.fork(Modelfier.pass(), Modelfier.mutModel(model -> model.mapPath(path -> path + "_mirrored"))))
				)
		);
		
		System.out.println(new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create().toJson(writeVariantsJson(variants)));
	}
}
