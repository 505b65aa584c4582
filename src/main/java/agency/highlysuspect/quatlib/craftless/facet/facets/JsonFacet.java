/*
 * Pairs a target file path with a JSON tree; handle writes each pair through the FileGenner in
 * list order.
 */
package agency.highlysuspect.quatlib.craftless.facet.facets;

import agency.highlysuspect.quatlib.craftless.facet.FileGenner;

import com.google.gson.JsonElement;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public record JsonFacet(@NotNull String file, @NotNull JsonElement json) {
	public static void handle(FileGenner genner, List<JsonFacet> allJson) {
		for(JsonFacet f : allJson) {
			genner.writeJson(f.file, f.json);
		}
	}
}
