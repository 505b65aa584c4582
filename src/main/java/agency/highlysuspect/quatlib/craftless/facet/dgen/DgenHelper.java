/*
 * Writes JSON to files under one root folder, adding the .json ending and creating parent folders
 * as needed.
 */
package agency.highlysuspect.quatlib.craftless.facet.dgen;

import agency.highlysuspect.quatlib.craftless.facet.FileGenner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Writes generated files into an output folder. */
public class DgenHelper implements FileGenner {
	/**
	 * Pretty-printed and without HTML escaping, so characters such as < or = stay literal in the
	 * output.
	 */
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
	
	final Path outDir;
	
	public DgenHelper(Path outDir) {
		this.outDir = outDir;
	}
	
	@Override
	public void writeJson(String file, JsonElement json) {
		// A file of "assets/mymod/blockstates/lamp" becomes
		// outDir/assets/mymod/blockstates/lamp.json.
		Path target = outDir.resolve(file + ".json");
		try {
			Files.createDirectories(target.getParent());
			Files.writeString(target, GSON.toJson(json));
		} catch (IOException e) {
			// The interface method declares no checked exceptions, so IO failures are rethrown
			// unchecked.
			throw new UncheckedIOException(e);
		}
	}
}
