package agency.highlysuspect.quatlib.craftless.facet;

/** A named slot for an object that is registered with the game. */
public class Latch<T> {
	public final Id id;
	private T value;
	
	public Latch(Id id) {
		this.id = id;
	}
	
	public void set(T value) {
		this.value = value;
	}
	
	public T get() {
		// Null until set, so handlers that read it must run after set.
		return value;
	}
}
