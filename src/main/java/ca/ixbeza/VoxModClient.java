/*
 * Client entry point: installs the client color extractor as BlockColorExtractor's delegate, then
 * registers the export HUD.
 */
package ca.ixbeza;

import ca.ixbeza.client.ExportMetricsHud;
import ca.ixbeza.color.BlockColorExtractor;
import ca.ixbeza.color.ClientColorExtractor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class VoxModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		BlockColorExtractor.DELEGATE = new ClientColorExtractor();

		// Any exception from HUD registration is swallowed, so client startup continues and the
		// color delegate stays installed.
		try {
			ExportMetricsHud.register();
		} catch (Exception ignored) {
		}
	}
}
