// Stand-in for Minecraft's ModelManager: item models read from the class path as the
// game reads them from resource packs, each drawing the layer0 texture that its model names.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_1092 {
    private final Map<class_2960, class_10439> itemModels = new HashMap<>();

    public class_10439 method_65746(class_2960 id) {
        return itemModels.computeIfAbsent(id, class_1092::load);
    }

    /** assets/ns/items/path.json names a model, whose layer0 is a texture; a missing link draws "missing". */
    private static class_10439 load(class_2960 id) {
        String layer = "missing";
        JsonObject item = json(id, "items");
        JsonObject model = item == null ? null : json(class_2960.parse(item.getAsJsonObject("model").get("model").getAsString()), "models");
        if (model != null) {
            class_2960 texture = class_2960.parse(model.getAsJsonObject("textures").get("layer0").getAsString());
            if (resource(texture, "textures", ".png") != null) {
                layer = texture.toString();
            }
        }
        String found = layer;
        return (renderState, stack, resolver, displayContext, level, entity, seed) -> renderState.layers.add(found);
    }

    @Nullable
    private static URL resource(class_2960 id, String folder, String extension) {
        return class_1092.class.getClassLoader()
            .getResource("assets/" + id.namespace() + "/" + folder + "/" + id.method_12832() + extension);
    }

    @Nullable
    private static JsonObject json(class_2960 id, String folder) {
        URL url = resource(id, folder, ".json");
        if (url == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
