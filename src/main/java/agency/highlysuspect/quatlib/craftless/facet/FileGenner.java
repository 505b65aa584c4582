/*
 * Destination for generated JSON, each piece written under a relative file name.
 */
package agency.highlysuspect.quatlib.craftless.facet;

import com.google.gson.JsonElement;

public interface FileGenner {
	void writeJson(String file, JsonElement json);
}
