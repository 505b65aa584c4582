/*
 * Holds one candidate model entry for a blockstate variant and builds its JSON object. Only fields
 * that differ from their defaults are written (x and y 0, uvlock false, weight 1), so a plain
 * entry becomes just a model property.
 */
package agency.highlysuspect.quatlib.craftless.facet.dgen.state;

import agency.highlysuspect.quatlib.craftless.facet.Id;

import com.google.gson.JsonObject;

/** A suggested entry in a blockstate's list, for one particular combination of properties. */
public class ModelConfiguration {
	public Id model;
	public int x = 0, y = 0;
	public boolean uvlock;
	public int weight = 1;
	
	JsonObject toJson() {
		// The model must be set before serializing; the other fields all have usable defaults.
		if(model == null) throw new IllegalStateException("Model is null");
		
		JsonObject result = new JsonObject();

		result.addProperty("model", model.toStringOmitMinecraft());
		
		if(x != 0) result.addProperty("x", x);
		if(y != 0) result.addProperty("y", y);
		if(uvlock) result.addProperty("uvlock", true);
		if(weight != 1) result.addProperty("weight", weight);
		
		return result;
	}
	
	/**
	 * Copies field by field; the copy refers to the same model object.
	 */
	public ModelConfiguration copy() {
		ModelConfiguration copy = new ModelConfiguration();
		copy.model = model;
		copy.x = x;
		copy.y = y;
		copy.uvlock = uvlock;
		copy.weight = weight;
		return copy;
	}
}
