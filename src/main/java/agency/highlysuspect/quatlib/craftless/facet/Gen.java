package agency.highlysuspect.quatlib.craftless.facet;

import agency.highlysuspect.quatlib.craftless.facet.dgen.DgenHelper;

/** Puts facets into a {@link FacetBucket}. */
public interface Gen {
	/**
	 * Implementations can check ctx.dgen to leave out file facets outside data generation.
	 */
	void gen(Ctx ctx, FacetBucket facets);
	
	class Ctx {
		/** The data generator, or null outside of data generation. */
		public final DgenHelper dgen;
		
		/**
		 * A null dgen makes FacetBucket.run skip json and tag handling.
		 */
		public Ctx(DgenHelper dgen) {
			this.dgen = dgen;
		}
	}
}
