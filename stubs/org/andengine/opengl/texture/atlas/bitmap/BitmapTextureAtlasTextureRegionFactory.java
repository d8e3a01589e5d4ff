// Stand-in for AndEngine: only what the game calls.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		return createTiledFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY, 1, 1);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		// Only the image's size is read: a region is as big as its image, a tile a part of it
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try(InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch(final IOException e) {
			throw new IllegalArgumentException("No image " + sAssetBasePath + pAssetPath, e);
		}
		if(options.outWidth <= 0 || pTextureX + options.outWidth > pBitmapTextureAtlas.getWidth() || pTextureY + options.outHeight > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " does not fit its atlas at " + pTextureX + "," + pTextureY);
		}
		// The image is never copied into the atlas, unlike AndEngine, which puts its pixels there
		// at the given position.
		return new TiledTextureRegion((float) options.outWidth / pTileColumns, (float) options.outHeight / pTileRows, pTileColumns * pTileRows);
	}
}
