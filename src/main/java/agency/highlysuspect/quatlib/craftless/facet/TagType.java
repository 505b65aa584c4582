package agency.highlysuspect.quatlib.craftless.facet;

import java.util.Locale;

public enum TagType {
	BLOCK, ITEM, FLUID, ENTITY_TYPE, GAME_EVENT;
	
	private static final Runtime.Version SINGULAR_SINCE = Runtime.Version.parse("1.21");
	
	/** Minecraft 1.21 renamed these tag folders from plural to singular. */
	public String folder(Runtime.Version version) {
		String singular = name().toLowerCase(Locale.ROOT);
		// BLOCK gives blocks under 1.20.1 and block under 1.21. ENTITY_TYPE gives entity_types or
		// entity_type.
		return version.compareTo(SINGULAR_SINCE) < 0 ? singular + "s" : singular;
	}
}
