package agency.highlysuspect.quatlib.craftless;

/** Made when the game loads the library, with the game's version string, such as "1.20.1". */
public class QuatlibBase {
	/**
	 * Each new instance replaces this one; inst() gives null until one is made.
	 */
	private static QuatlibBase inst;
	
	public final Runtime.Version version;
	
	public QuatlibBase(String version) {
		// Throws IllegalArgumentException unless the string has Runtime.Version form.
		this.version = Runtime.Version.parse(version);
		inst = this;
	}
	
	public static QuatlibBase inst() {
		return inst;
	}
}
