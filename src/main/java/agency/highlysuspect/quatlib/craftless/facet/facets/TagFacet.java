/*
 * Groups tag entries by tag id and then by tag type, writing one non-replacing tag JSON file for
 * each pair.
 */
package agency.highlysuspect.quatlib.craftless.facet.facets;

import agency.highlysuspect.quatlib.craftless.QuatlibBase;
import agency.highlysuspect.quatlib.craftless.facet.Id;
import agency.highlysuspect.quatlib.craftless.facet.TagType;
import agency.highlysuspect.quatlib.craftless.facet.dgen.DgenHelper;
import agency.highlysuspect.quatlib.craftless.util.QuatUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public record TagFacet(TagType type, Id tag, String value, boolean optional) {
	public static void handle(DgenHelper genner, List<TagFacet> allFacets) {
		QuatUtil.collate(allFacets, f -> f.tag).forEach((tagId, facetsForTagId) -> {
			
			QuatUtil.collate(facetsForTagId, f -> f.type).forEach((tagType, facets) -> {
				JsonObject obj = new JsonObject();
				obj.addProperty("replace", false);
				
				JsonArray values = new JsonArray();
				// Values are sorted so the output order does not depend on insertion order.
				// Optional entries become objects marked required false; the rest stay plain
				// strings.
				for(TagFacet f : QuatUtil.sortedCopy(facets, f -> f.value)) {
					if(f.optional) {
						JsonObject optional = new JsonObject();
						optional.addProperty("id", f.value);
						optional.addProperty("required", false);
						values.add(optional);
					} else {
						values.add(f.value);
					}
				}
				
				obj.add("values", values);
				
				// The folder name comes from the tag type and the running version, so the same tag
				// can land in different folders.
				String filename = "data/" + tagId.ns + "/tags/" + tagType.folder(QuatlibBase.inst().version) + "/" + tagId.path;
				genner.writeJson(filename, obj);
			});
		});
	}
}
