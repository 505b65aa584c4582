/*
 * Treats a blockstate entry change as a function from one configuration to a stream of zero or
 * more configurations, so steps chain with then and branch with fork. mut edits the given
 * configuration in place and returns it. fork and then copy their input first, so separate
 * branches never share one mutated object.
 */
package agency.highlysuspect.quatlib.craftless.facet.dgen.state;

import agency.highlysuspect.quatlib.craftless.facet.Id;

import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

/**
 * A change to an {@link ModelConfiguration}, or reified the act of describing that change.
 */
public interface Modelfier extends Function<ModelConfiguration, Stream<ModelConfiguration>> {
	static Modelfier pass() { return Stream::of; }
	/**
	 * Each option gets its own copy, so fork(pass(), rotateY(180)) yields two configurations, one
	 * unrotated and one with y raised by 180.
	 */
	static Modelfier fork(Modelfier... options) { return cfg -> Arrays.stream(options).flatMap(mf -> mf.apply(cfg.copy())); }
	default Modelfier then(Modelfier other) { return cfg -> apply(cfg.copy()).flatMap(other); }
	
	static Modelfier mut(Consumer<ModelConfiguration> action) {
		return cfg -> {
			action.accept(cfg);
			return Stream.of(cfg);
		};
	}
	
	static Modelfier setModel(Id model) {
		return mut(cfg -> cfg.model = model);
	}
	
	static Modelfier mutModel(UnaryOperator<Id> op) {
		return mut(cfg -> {
			cfg.model = op.apply(cfg.model);
		});
	}
	
	/**
	 * The sum is reduced with %, so 270 plus 180 gives 90, while a negative sum keeps its sign.
	 */
	static Modelfier rotateX(int x) { return mut(cfg -> { cfg.x += x; cfg.x %= 360; }); }
	static Modelfier rotateY(int y) { return mut(cfg -> { cfg.y += y; cfg.y %= 360; }); }
}
