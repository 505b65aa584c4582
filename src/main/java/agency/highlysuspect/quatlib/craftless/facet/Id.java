/*
 * A namespace and path pair, equal by both parts and printed as "ns:path"; mapPath builds a new Id
 * and leaves this one unchanged.
 */
package agency.highlysuspect.quatlib.craftless.facet;

import java.util.Objects;
import java.util.function.UnaryOperator;

public final class Id {
	public final String ns, path;
	
	public Id(String ns, String path) {
		this.ns = ns;
		this.path = path;
	}
	
	public Id mapPath(UnaryOperator<String> op) {
		return new Id(ns, op.apply(path));
	}
	
	public String toStringOmitMinecraft() {
		// Only the exact namespace "minecraft" is dropped: ("minecraft","stone") gives "stone",
		// while ("mymod","stone") gives "mymod:stone".
		return ns.equals("minecraft") ? path : toString();
	}
	
	@Override
	public String toString() {
		return ns + ":" + path;
	}
	
	@Override
	public boolean equals(Object o) {
		return o instanceof Id other && ns.equals(other.ns) && path.equals(other.path);
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(ns, path);
	}
}
