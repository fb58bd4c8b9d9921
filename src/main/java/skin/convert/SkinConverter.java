/*
 * Turns a skin texture in a 64-pixel or 128-pixel layout into preview images: a back-view figure
 * with an enlarged head (convertSkin) and a square head avatar (buildAvatar, buildAvatar128).
 * convertSkin first squares half-height textures with expandLimbs when isHalfSized says so. It
 * then uses hasHatLayer to choose between 4-wide and 3-wide arm crops, and lays ten cropped
 * regions into a small canvas. That canvas is scaled ninefold and joined with a head square from
 * buildHeadAndHat or buildHeadAndHat128 through appendScaledPart or appendScaledPartLegacy.
 * mirrorLimbs is a separate pass that redraws the left-limb area mirrored when its faces match the
 * right ones. Widths of 128 or more select doubled coordinates, and pixels equal to 0 count as
 * empty and are skipped whenever one image is laid over another.
 */
package skin.convert;

import app.ads.DeviceTypeHelper;
import app.ads.Insets;
import app.ads.SkinRegions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Holds only static methods and no fields, so calls share no state. Each method builds new
 * bitmaps, except mirrorLimbs, which can return its own argument.
 */
public final class SkinConverter {

	// When every face of the left arm equals the right arm, the left arm is redrawn mirrored.
	public static Bitmap mirrorLimbs(Bitmap mSkin) {
		// A width below 128 selects the 64-pixel layout; anything 128 or wider runs the same steps
		// with every offset and size doubled, e.g. the 4x12 strip at (36,52) becomes 8x24 at
		// (72,104). The comparisons nest, so each pair is cropped only after the previous pair
		// matched. Any mismatch falls through to return mSkin itself rather than a copy, so a
		// caller must not recycle the input while it still uses the result.
		if (mSkin.getWidth() < 128) {
			Bitmap leftFront = Bitmap.createBitmap(mSkin, 36, 52, 4, 12);
			Bitmap rightFront = Bitmap.createBitmap(mSkin, 44, 20, 4, 12);
			// Both crops have the same size and come from one bitmap, so sameAs here turns on
			// pixel data alone: the front strip at (36,52) is matched against the one at (44,20).
			if (leftFront.sameAs(rightFront)) {
				Bitmap leftInner = Bitmap.createBitmap(mSkin, 40, 52, 4, 12);
				Bitmap rightInner = Bitmap.createBitmap(mSkin, 48, 20, 4, 12);
				if (leftInner.sameAs(rightInner)) {
					Bitmap leftOuter = Bitmap.createBitmap(mSkin, 32, 52, 4, 12);
					Bitmap rightOuter = Bitmap.createBitmap(mSkin, 40, 20, 4, 12);
					if (leftOuter.sameAs(rightOuter)) {
						Bitmap leftBack = Bitmap.createBitmap(mSkin, 44, 52, 4, 12);
						Bitmap rightBack = Bitmap.createBitmap(mSkin, 52, 20, 4, 12);
						if (leftBack.sameAs(rightBack)) {
							Bitmap leftBottom = Bitmap.createBitmap(mSkin, 40, 48, 4, 4);
							Bitmap rightBottom = Bitmap.createBitmap(mSkin, 48, 16, 4, 4);
							if (leftBottom.sameAs(rightBottom)) {
								Bitmap leftTop = Bitmap.createBitmap(mSkin, 36, 48, 4, 4);
								Bitmap rightTop = Bitmap.createBitmap(mSkin, 44, 16, 4, 4);
								if (leftTop.sameAs(rightTop)) {
									Matrix mirror = new Matrix();
									// preScale(-1, 1) flips horizontally, so each createBitmap
									// call with this matrix returns its strip reversed left to
									// right: column 0 of a 4-wide strip ends up as column 3.
									mirror.preScale(-1.0f, 1.0f);
									// The result starts as a full copy of mSkin in the same
									// config, drawn with an identity matrix, so every pixel
									// outside the six redrawn strips stays as it was.
									Bitmap result = Bitmap.createBitmap(mSkin.getWidth(), mSkin.getHeight(),
											mSkin.getConfig());
									Canvas canvas = new Canvas(result);
									Matrix identity = new Matrix();
									canvas.drawBitmap(mSkin, identity, null);
									// All six mirrored strips are cut from mSkin, not from result,
									// so drawing one strip back cannot change what a later crop
									// reads.
									Bitmap flippedTop = Bitmap.createBitmap(mSkin, 36, 48, 4, 4, mirror, false);
									Bitmap flippedBottom = Bitmap.createBitmap(mSkin, 40, 48, 4, 4, mirror, false);
									Bitmap flippedInner = Bitmap.createBitmap(mSkin, 40, 52, 4, 12, mirror, false);
									Bitmap flippedOuter = Bitmap.createBitmap(mSkin, 32, 52, 4, 12, mirror, false);
									Bitmap flippedFront = Bitmap.createBitmap(mSkin, 36, 52, 4, 12, mirror, false);
									Bitmap flippedBack = Bitmap.createBitmap(mSkin, 44, 52, 4, 12, mirror, false);
									canvas.drawBitmap(flippedFront, 36, 52, null);
									canvas.drawBitmap(flippedTop, 36, 48, null);
									canvas.drawBitmap(flippedBottom, 40, 48, null);
									// The two side strips trade places: the flipped strip from
									// x=40 is drawn at x=32 and the one from x=32 at x=40. Front,
									// top, bottom and back go back to their own positions.
									canvas.drawBitmap(flippedInner, 32, 52, null);
									canvas.drawBitmap(flippedOuter, 40, 52, null);
									canvas.drawBitmap(flippedBack, 44, 52, null);
									// The comparison crops are no longer needed once result is
									// drawn, so they are released before returning.
									leftTop.recycle();
									rightTop.recycle();
									leftBottom.recycle();
									rightBottom.recycle();
									leftBottom.recycle();
									rightBottom.recycle();
									leftBack.recycle();
									rightBack.recycle();
									leftOuter.recycle();
									rightOuter.recycle();
									leftInner.recycle();
									rightInner.recycle();
									leftFront.recycle();
									rightFront.recycle();
									return result;
								}
								// A mismatch at this level releases this pair, then falls through
								// to the outer levels' cleanup and the final return of mSkin.
								leftBottom.recycle();
								rightBottom.recycle();
							}
							leftBack.recycle();
							rightBack.recycle();
						}
						leftOuter.recycle();
						rightOuter.recycle();
					}
					leftInner.recycle();
					rightInner.recycle();
				}
				leftFront.recycle();
				rightFront.recycle();
			}
			leftFront.recycle();
			rightFront.recycle();
			// Reached on any mismatch; the input bitmap is returned unmodified.
			return mSkin;
		} else {
			// In the 128-pixel layout the six pairs are compared in the same order as above, with
			// every coordinate and size doubled.
			Bitmap leftFront = Bitmap.createBitmap(mSkin, 72, 104, 8, 24);
			Bitmap rightFront = Bitmap.createBitmap(mSkin, 88, 40, 8, 24);
			if (leftFront.sameAs(rightFront)) {
				Bitmap leftInner = Bitmap.createBitmap(mSkin, 80, 104, 8, 24);
				Bitmap rightInner = Bitmap.createBitmap(mSkin, 96, 40, 8, 24);
				if (leftInner.sameAs(rightInner)) {
					Bitmap leftOuter = Bitmap.createBitmap(mSkin, 64, 104, 8, 24);
					Bitmap rightOuter = Bitmap.createBitmap(mSkin, 80, 40, 8, 24);
					if (leftOuter.sameAs(rightOuter)) {
						Bitmap leftBack = Bitmap.createBitmap(mSkin, 88, 104, 8, 24);
						Bitmap rightBack = Bitmap.createBitmap(mSkin, 104, 40, 8, 24);
						if (leftBack.sameAs(rightBack)) {
							Bitmap leftBottom = Bitmap.createBitmap(mSkin, 80, 96, 8, 8);
							Bitmap rightBottom = Bitmap.createBitmap(mSkin, 96, 32, 8, 8);
							if (leftBottom.sameAs(rightBottom)) {
								Bitmap leftTop = Bitmap.createBitmap(mSkin, 72, 96, 8, 8);
								Bitmap rightTop = Bitmap.createBitmap(mSkin, 88, 32, 8, 8);
								if (leftTop.sameAs(rightTop)) {
									Matrix mirror = new Matrix();
									mirror.preScale(-1.0f, 1.0f);
									Bitmap result = Bitmap.createBitmap(mSkin.getWidth(), mSkin.getHeight(),
											mSkin.getConfig());
									Canvas canvas = new Canvas(result);
									Matrix identity = new Matrix();
									canvas.drawBitmap(mSkin, identity, null);
									Bitmap flippedTop = Bitmap.createBitmap(mSkin, 72, 96, 8, 8, mirror, false);
									Bitmap flippedBottom = Bitmap.createBitmap(mSkin, 80, 96, 8, 8, mirror, false);
									Bitmap flippedInner = Bitmap.createBitmap(mSkin, 80, 104, 8, 24, mirror, false);
									Bitmap flippedOuter = Bitmap.createBitmap(mSkin, 64, 104, 8, 24, mirror, false);
									Bitmap flippedFront = Bitmap.createBitmap(mSkin, 72, 104, 8, 24, mirror, false);
									Bitmap flippedBack = Bitmap.createBitmap(mSkin, 88, 104, 8, 24, mirror, false);
									canvas.drawBitmap(flippedFront, 72, 104, null);
									canvas.drawBitmap(flippedTop, 72, 96, null);
									canvas.drawBitmap(flippedBottom, 80, 96, null);
									// As in the smaller layout, the side strips swap: the flipped
									// strip from x=80 goes to x=64 and the one from x=64 goes to
									// x=80.
									canvas.drawBitmap(flippedInner, 64, 104, null);
									canvas.drawBitmap(flippedOuter, 80, 104, null);
									canvas.drawBitmap(flippedBack, 88, 104, null);
									leftTop.recycle();
									rightTop.recycle();
									leftBottom.recycle();
									rightBottom.recycle();
									leftBottom.recycle();
									rightBottom.recycle();
									leftBack.recycle();
									rightBack.recycle();
									leftOuter.recycle();
									rightOuter.recycle();
									leftInner.recycle();
									rightInner.recycle();
									leftFront.recycle();
									rightFront.recycle();
									return result;
								}
								leftBottom.recycle();
								rightBottom.recycle();
							}
							leftBack.recycle();
							rightBack.recycle();
						}
						leftOuter.recycle();
						rightOuter.recycle();
					}
					leftInner.recycle();
					rightInner.recycle();
				}
				leftFront.recycle();
				rightFront.recycle();
			}
			leftFront.recycle();
			rightFront.recycle();
			return mSkin;
		}
	}

	/**
	 * Squares a half-height texture. The input is copied pixel for pixel into the top of a new
	 * ARGB_8888 bitmap, then two blocks are copied into the empty lower band without mirroring. A
	 * width of exactly 128 selects the 128x128 output. Every other width takes the 64x64 path,
	 * whose copy loop needs the input to fit within 64x64, or setPixel throws.
	 */
	public static Bitmap expandLimbs(Bitmap mSkin) {
		if (mSkin.getWidth() == 128) {
			Bitmap expanded = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
			// A new ARGB_8888 bitmap starts transparent, so rows below mSkin's height stay empty
			// after this copy; a 128x64 input fills rows 0-63 only.
			for (int i = 0; i < mSkin.getWidth(); i++) {
				for (int j = 0; j < mSkin.getHeight(); j++) {
					expanded.setPixel(i, j, mSkin.getPixel(i, j));
				}
			}
			// The 32x32 block at (80,32) lands at (64,96) and the one at (0,32) at (32,96). Pixels
			// equal to 0 are skipped, so only painted pixels are written.
			Bitmap arm = Bitmap.createBitmap(mSkin, 80, 32, 32, 32);
			Bitmap leg = Bitmap.createBitmap(mSkin, 0, 32, 32, 32);
			for (int i = 0; i < arm.getWidth(); i++) {
				for (int j = 0; j < arm.getHeight(); j++) {
					if (arm.getPixel(i, j) != 0) {
						expanded.setPixel(64 + i, 96 + j, arm.getPixel(i, j));
					}
				}
			}
			for (int i = 0; i < leg.getWidth(); i++) {
				for (int j = 0; j < leg.getHeight(); j++) {
					if (leg.getPixel(i, j) != 0) {
						expanded.setPixel(32 + i, 96 + j, leg.getPixel(i, j));
					}
				}
			}
			return expanded;
		} else {
			// In the 64-pixel path the 16x16 block at (40,16) goes to (32,48) and the one at
			// (0,16) to (16,48). A 64x32 input leaves rows 32-63 empty before these copies.
			Bitmap expanded = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
			for (int i = 0; i < mSkin.getWidth(); i++) {
				for (int j = 0; j < mSkin.getHeight(); j++) {
					expanded.setPixel(i, j, mSkin.getPixel(i, j));
				}
			}
			Bitmap arm = Bitmap.createBitmap(mSkin, 40, 16, 16, 16);
			Bitmap leg = Bitmap.createBitmap(mSkin, 0, 16, 16, 16);
			for (int i = 0; i < arm.getWidth(); i++) {
				for (int j = 0; j < arm.getHeight(); j++) {
					if (arm.getPixel(i, j) != 0) {
						expanded.setPixel(32 + i, 48 + j, arm.getPixel(i, j));
					}
				}
			}
			for (int i = 0; i < leg.getWidth(); i++) {
				for (int j = 0; j < leg.getHeight(); j++) {
					if (leg.getPixel(i, j) != 0) {
						expanded.setPixel(16 + i, 48 + j, leg.getPixel(i, j));
					}
				}
			}
			return expanded;
		}
	}

	/**
	 * && binds tighter than ||, so this is true for exactly 128x64, or for any bitmap under 50
	 * pixels tall. For example, 64x32 and 128x32 give true, while 64x64, 128x128 and 128x100 give
	 * false.
	 */
	public static boolean isHalfSized(final Bitmap mSkin) {
		return mSkin.getWidth() == 128 && mSkin.getHeight() == 64 || mSkin.getHeight() < 50;
	}

	/**
	 * Null gives false, and widths of 128 or more go to hasHatLayer128. Otherwise a 0 at (54,22)
	 * ends the test with false. If that pixel is painted, samples from four 2-wide column strips
	 * are compared with the pixel at (54,20): x 54-55 over rows 20-31, x 50-51 over rows 16-19, x
	 * 42-43 over rows 48-51, and x 46-47 over rows 52-63. The first sample that differs gives
	 * true, and strips of one uniform value give false. In convertSkin, true selects the 4-wide
	 * arm crops and false the 3-wide ones.
	 */
	public static boolean hasHatLayer(final Bitmap mSkin) {
		if (mSkin == null) {
			return false;
		}
		if (mSkin.getWidth() >= 128) {
			return hasHatLayer128(mSkin);
		}
		if (mSkin.getPixel(54, 22) == 0) {
			return false;
		}
		// The || chain stops at the first mismatch, so reads further down, as far as row 63,
		// happen only while every earlier sample matched. A bitmap shorter than 64 can then make
		// getPixel throw; convertSkin expands half-height textures before it reaches this call.
		final int pixel = mSkin.getPixel(54, 20);
		return mSkin.getPixel(54, 20) != pixel || mSkin.getPixel(55, 20) != pixel || mSkin.getPixel(54, 21) != pixel
				|| mSkin.getPixel(55, 21) != pixel || mSkin.getPixel(54, 22) != pixel || mSkin.getPixel(55, 22) != pixel
				|| mSkin.getPixel(54, 23) != pixel || mSkin.getPixel(55, 23) != pixel || mSkin.getPixel(54, 24) != pixel
				|| mSkin.getPixel(55, 24) != pixel || mSkin.getPixel(54, 25) != pixel || mSkin.getPixel(55, 25) != pixel
				|| mSkin.getPixel(54, 26) != pixel || mSkin.getPixel(55, 26) != pixel || mSkin.getPixel(54, 27) != pixel
				|| mSkin.getPixel(55, 27) != pixel || mSkin.getPixel(54, 28) != pixel || mSkin.getPixel(55, 28) != pixel
				|| mSkin.getPixel(54, 29) != pixel || mSkin.getPixel(55, 29) != pixel || mSkin.getPixel(54, 30) != pixel
				|| mSkin.getPixel(55, 30) != pixel || mSkin.getPixel(54, 31) != pixel || mSkin.getPixel(55, 31) != pixel
				|| mSkin.getPixel(50, 16) != pixel || mSkin.getPixel(51, 16) != pixel || mSkin.getPixel(50, 17) != pixel
				|| mSkin.getPixel(51, 17) != pixel || mSkin.getPixel(50, 18) != pixel || mSkin.getPixel(51, 18) != pixel
				|| mSkin.getPixel(50, 19) != pixel || mSkin.getPixel(51, 19) != pixel || mSkin.getPixel(42, 48) != pixel
				|| mSkin.getPixel(43, 48) != pixel || mSkin.getPixel(42, 49) != pixel || mSkin.getPixel(43, 49) != pixel
				|| mSkin.getPixel(42, 50) != pixel || mSkin.getPixel(43, 50) != pixel || mSkin.getPixel(42, 51) != pixel
				|| mSkin.getPixel(43, 51) != pixel || mSkin.getPixel(46, 52) != pixel || mSkin.getPixel(47, 52) != pixel
				|| mSkin.getPixel(46, 53) != pixel || mSkin.getPixel(47, 53) != pixel || mSkin.getPixel(46, 54) != pixel
				|| mSkin.getPixel(47, 54) != pixel || mSkin.getPixel(46, 55) != pixel || mSkin.getPixel(47, 55) != pixel
				|| mSkin.getPixel(46, 56) != pixel || mSkin.getPixel(47, 56) != pixel || mSkin.getPixel(46, 57) != pixel
				|| mSkin.getPixel(47, 57) != pixel || mSkin.getPixel(46, 58) != pixel || mSkin.getPixel(47, 58) != pixel
				|| mSkin.getPixel(46, 59) != pixel || mSkin.getPixel(47, 59) != pixel || mSkin.getPixel(46, 60) != pixel
				|| mSkin.getPixel(47, 60) != pixel || mSkin.getPixel(46, 61) != pixel || mSkin.getPixel(47, 61) != pixel
				|| mSkin.getPixel(46, 62) != pixel || mSkin.getPixel(47, 62) != pixel || mSkin.getPixel(46, 63) != pixel
				|| mSkin.getPixel(47, 63) != pixel;
	}

	/**
	 * Same test for the 128 layout at double scale, sampling every second pixel. It checks columns
	 * 108 and 110 over rows 40-62, columns 100 and 102 over rows 32-38, columns 84 and 86 over
	 * rows 96-102, and columns 92 and 94 over rows 104-126, each against (108,40). A 0 at (108,44)
	 * returns false first. Reads reach row 126, so once the early samples match, the bitmap must
	 * be at least 127 pixels tall.
	 */
	public static boolean hasHatLayer128(final Bitmap mSkin) {
		if (mSkin == null) {
			return false;
		}
		if (mSkin.getPixel(108, 44) == 0) {
			return false;
		}
		final int pixel = mSkin.getPixel(108, 40);
		return mSkin.getPixel(108, 40) != pixel || mSkin.getPixel(110, 40) != pixel || mSkin.getPixel(108, 42) != pixel
				|| mSkin.getPixel(110, 42) != pixel || mSkin.getPixel(108, 44) != pixel || mSkin.getPixel(110, 44) != pixel
				|| mSkin.getPixel(108, 46) != pixel || mSkin.getPixel(110, 46) != pixel || mSkin.getPixel(108, 48) != pixel
				|| mSkin.getPixel(110, 48) != pixel || mSkin.getPixel(108, 50) != pixel || mSkin.getPixel(110, 50) != pixel
				|| mSkin.getPixel(108, 52) != pixel || mSkin.getPixel(110, 52) != pixel || mSkin.getPixel(108, 54) != pixel
				|| mSkin.getPixel(110, 54) != pixel || mSkin.getPixel(108, 56) != pixel || mSkin.getPixel(110, 56) != pixel
				|| mSkin.getPixel(108, 58) != pixel || mSkin.getPixel(110, 58) != pixel || mSkin.getPixel(108, 60) != pixel
				|| mSkin.getPixel(110, 60) != pixel || mSkin.getPixel(108, 62) != pixel || mSkin.getPixel(110, 62) != pixel
				|| mSkin.getPixel(100, 32) != pixel || mSkin.getPixel(102, 32) != pixel || mSkin.getPixel(100, 34) != pixel
				|| mSkin.getPixel(102, 34) != pixel || mSkin.getPixel(100, 36) != pixel || mSkin.getPixel(102, 36) != pixel
				|| mSkin.getPixel(100, 38) != pixel || mSkin.getPixel(102, 38) != pixel || mSkin.getPixel(84, 96) != pixel
				|| mSkin.getPixel(86, 96) != pixel || mSkin.getPixel(84, 98) != pixel || mSkin.getPixel(86, 98) != pixel
				|| mSkin.getPixel(84, 100) != pixel || mSkin.getPixel(86, 100) != pixel || mSkin.getPixel(84, 102) != pixel
				|| mSkin.getPixel(86, 102) != pixel || mSkin.getPixel(92, 104) != pixel || mSkin.getPixel(94, 104) != pixel
				|| mSkin.getPixel(92, 106) != pixel || mSkin.getPixel(94, 106) != pixel
				|| mSkin.getPixel(92, 108) != pixel
				|| mSkin.getPixel(94, 108) != pixel
				|| mSkin.getPixel(92, 110) != pixel
				|| mSkin.getPixel(94, 110) != pixel
				|| mSkin.getPixel(92, 112) != pixel
				|| mSkin.getPixel(94, 112) != pixel
				|| mSkin.getPixel(92, 114) != pixel
				|| mSkin.getPixel(94, 114) != pixel
				|| mSkin.getPixel(92, 116) != pixel
				|| mSkin.getPixel(94, 116) != pixel
				|| mSkin.getPixel(92, 118) != pixel
				|| mSkin.getPixel(94, 118) != pixel
				|| mSkin.getPixel(92, 120) != pixel
				|| mSkin.getPixel(94, 120) != pixel
				|| mSkin.getPixel(92, 122) != pixel
				|| mSkin.getPixel(94, 122) != pixel
				|| mSkin.getPixel(92, 124) != pixel
				|| mSkin.getPixel(94, 124) != pixel
				|| mSkin.getPixel(92, 126) != pixel
				|| mSkin.getPixel(94, 126) != pixel;
	}

	// Places the enlarged head centred above the body image.
	public static Bitmap appendScaledPart(final Bitmap mHatSkin, Bitmap mSkin) {
		// The head is scaled by 1.125 with the product truncated to int and no filtering, e.g.
		// 72x72 becomes 81x81 and 136x136 becomes 153x153. The output is as wide as mSkin and
		// taller by the scaled head's height.
		final Bitmap scaledHead = Bitmap.createScaledBitmap(mHatSkin, (int) (mHatSkin.getWidth() * 1.125d),
				(int) (mHatSkin.getHeight() * 1.125d), false);
		final Bitmap combined = Bitmap.createBitmap(mSkin.getWidth(), mSkin.getHeight() + scaledHead.getHeight(),
				Bitmap.Config.ARGB_8888);
		// mSkin is shifted down by the scaled head's height, skipping 0 pixels, so the band above
		// it stays transparent until the head is drawn.
		for (int i = 0; i < mSkin.getWidth(); i++) {
			for (int j = 0; j < mSkin.getHeight(); j++) {
				if (mSkin.getPixel(i, j) != 0) {
					combined.setPixel(i, scaledHead.getHeight() + j, mSkin.getPixel(i, j));
				}
			}
		}
		// Head columns start at (mSkin width - head width) / 2 with integer division, and its rows
		// start at 5. Its last 5 rows therefore overlap the top of mSkin and, being drawn second,
		// cover it. For example, a 144-wide body with an 81-wide head gives an x offset of 31 and
		// a total height of 216 + 81 = 297. The head must not be wider than mSkin, or x goes
		// negative and setPixel throws.
		for (int i = 0; i < scaledHead.getWidth(); i++) {
			for (int j = 0; j < scaledHead.getHeight(); j++) {
				if (scaledHead.getPixel(i, j) != 0) {
					combined.setPixel((mSkin.getWidth() - scaledHead.getWidth()) / 2 + i, 5 + j,
							scaledHead.getPixel(i, j));
				}
			}
		}
		// Only the scaled copy made here is recycled; mHatSkin and mSkin stay with the caller.
		scaledHead.recycle();
		return combined;
	}

	/**
	 * Runs the same steps as appendScaledPart. convertSkin calls this version in the branches
	 * where hasHatLayer is true and appendScaledPart in the others.
	 */
	public static Bitmap appendScaledPartLegacy(final Bitmap mHatSkin, Bitmap mSkin) {
		final Bitmap scaledHead = Bitmap.createScaledBitmap(mHatSkin, (int) (mHatSkin.getWidth() * 1.125d),
				(int) (mHatSkin.getHeight() * 1.125d), false);
		final Bitmap combined = Bitmap.createBitmap(mSkin.getWidth(), mSkin.getHeight() + scaledHead.getHeight(),
				Bitmap.Config.ARGB_8888);
		for (int i = 0; i < mSkin.getWidth(); i++) {
			for (int j = 0; j < mSkin.getHeight(); j++) {
				if (mSkin.getPixel(i, j) != 0) {
					combined.setPixel(i, scaledHead.getHeight() + j, mSkin.getPixel(i, j));
				}
			}
		}
		for (int i = 0; i < scaledHead.getWidth(); i++) {
			for (int j = 0; j < scaledHead.getHeight(); j++) {
				if (scaledHead.getPixel(i, j) != 0) {
					combined.setPixel((mSkin.getWidth() - scaledHead.getWidth()) / 2 + i, 5 + j,
							scaledHead.getPixel(i, j));
				}
			}
		}
		scaledHead.recycle();
		return combined;
	}

	// Builds the back view: arms, body and legs first, then their overlay layers, with the head on top.
	public static Bitmap convertSkin(final Bitmap mSkin) {
		// A half-height input is squared by expandLimbs and converted again, and the expanded
		// copy, owned here, is recycled afterwards. The recursion stops after one level because
		// expandLimbs returns 64x64 or 128x128, and isHalfSized accepts neither.
		if (isHalfSized(mSkin)) {
			final Bitmap expanded = expandLimbs(mSkin);
			final Bitmap converted = convertSkin(expanded);
			expanded.recycle();
			return converted;
		}
		// Four branches follow, chosen by layout width (128 or more, or less) and by hasHatLayer.
		// Each branch crops ten regions, lays them into a small canvas, scales it ninefold and
		// appends a head.
		if (mSkin.getWidth() >= 128) {
			if (hasHatLayer(mSkin)) {
				// 4-wide-arm variant in the doubled layout: the arms and legs are 8x24 and the
				// body 16x24, with the five matching overlay regions cut from rows 72 and 104.
				final Bitmap leftArmBack = Bitmap.createBitmap(mSkin, 88, 104, 8, 24);
				final Bitmap rightArmBack = Bitmap.createBitmap(mSkin, 104, 40, 8, 24);
				final Bitmap bodyBack = Bitmap.createBitmap(mSkin, 64, 40, 16, 24);
				final Bitmap leftLegBack = Bitmap.createBitmap(mSkin, 56, 104, 8, 24);
				final Bitmap rightLegBack = Bitmap.createBitmap(mSkin, 24, 40, 8, 24);
				final Bitmap leftSleeveBack = Bitmap.createBitmap(mSkin, 120, 104, 8, 24);
				final Bitmap rightSleeveBack = Bitmap.createBitmap(mSkin, 104, 72, 8, 24);
				final Bitmap jacketBack = Bitmap.createBitmap(mSkin, 64, 72, 16, 24);
				final Bitmap leftPantsBack = Bitmap.createBitmap(mSkin, 24, 104, 8, 24);
				final Bitmap rightPantsBack = Bitmap.createBitmap(mSkin, 24, 72, 8, 24);
				// The canvas is 8 + 8 + 16 = 32 wide and 24 + 24 = 48 tall: arms and body fill the
				// top 24 rows, and the legs fill the bottom 24.
				final int x = leftArmBack.getWidth() + rightArmBack.getWidth() + bodyBack.getWidth();
				final int y = leftArmBack.getHeight() + leftLegBack.getHeight();
				final Bitmap backView = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
				// Base regions are copied unconditionally, transparent pixels included. They are
				// drawn before every overlay, so the overlays can cover them.
				for (int i = 0; i < leftArmBack.getWidth(); i++) {
					for (int j = 0; j < leftArmBack.getHeight(); j++) {
						backView.setPixel(i, j, leftArmBack.getPixel(i, j));
					}
				}
				for (int i = 0; i < bodyBack.getWidth(); i++) {
					for (int j = 0; j < bodyBack.getHeight(); j++) {
						backView.setPixel(leftArmBack.getWidth() + i, j, bodyBack.getPixel(i, j));
					}
				}
				// x = right arm width + i + body width puts this strip at columns 24-31. That
				// equals 8 (left arm) + 16 (body) only because both arms have the same width, so
				// resizing one arm shifts it.
				for (int i = 0; i < rightArmBack.getWidth(); i++) {
					for (int j = 0; j < rightArmBack.getHeight(); j++) {
						backView.setPixel(rightArmBack.getWidth() + i + bodyBack.getWidth(), j,
								rightArmBack.getPixel(i, j));
					}
				}
				// The left leg goes to columns 8-15 and the right leg to 16-23, both starting at
				// row 24 (the body's height), so together they fill the width under the body.
				for (int i = 0; i < leftLegBack.getWidth(); i++) {
					for (int j = 0; j < leftLegBack.getHeight(); j++) {
						backView.setPixel(leftLegBack.getWidth() + i, bodyBack.getHeight() + j,
								leftLegBack.getPixel(i, j));
					}
				}
				for (int i = 0; i < rightLegBack.getWidth(); i++) {
					for (int j = 0; j < rightLegBack.getHeight(); j++) {
						backView.setPixel(leftLegBack.getWidth() + rightLegBack.getWidth() + i,
								bodyBack.getHeight() + j, rightLegBack.getPixel(i, j));
					}
				}
				// Overlays skip pixels equal to 0, so only painted overlay pixels replace the
				// base. The sleeves take the arm columns (0-7 and 24-31), the jacket the body
				// columns and the pants the leg columns.
				for (int i = 0; i < leftSleeveBack.getWidth(); i++) {
					for (int j = 0; j < leftSleeveBack.getHeight(); j++) {
						if (leftSleeveBack.getPixel(i, j) != 0) {
							backView.setPixel(i, j, leftSleeveBack.getPixel(i, j));
						}
					}
				}
				// The right sleeve's x is jacket width + left arm width = 16 + 8 = 24, which lines
				// up with the right arm only while the jacket is as wide as the body.
				for (int i = 0; i < rightSleeveBack.getWidth(); i++) {
					for (int j = 0; j < rightSleeveBack.getHeight(); j++) {
						if (rightSleeveBack.getPixel(i, j) != 0) {
							backView.setPixel(jacketBack.getWidth() + leftArmBack.getWidth() + i, j,
									rightSleeveBack.getPixel(i, j));
						}
					}
				}
				// The left pants cover columns 8-15 and the right pants columns 16-23 from row 24,
				// matching the legs. The jacket covers columns 8-23 of the top rows, so none of
				// these overlays overlap each other.
				for (int i = 0; i < leftPantsBack.getWidth(); i++) {
					for (int j = 0; j < leftPantsBack.getHeight(); j++) {
						if (leftPantsBack.getPixel(i, j) != 0) {
							backView.setPixel(i + leftArmBack.getWidth(),
									bodyBack.getHeight() + j, leftPantsBack.getPixel(i, j));
						}
					}
				}
				for (int i = 0; i < jacketBack.getWidth(); i++) {
					for (int j = 0; j < jacketBack.getHeight(); j++) {
						if (jacketBack.getPixel(i, j) != 0) {
							backView.setPixel(leftArmBack.getWidth() + i, j, jacketBack.getPixel(i, j));
						}
					}
				}
				for (int i = 0; i < rightPantsBack.getWidth(); i++) {
					for (int j = 0; j < rightPantsBack.getHeight(); j++) {
						if (rightPantsBack.getPixel(i, j) != 0) {
							backView.setPixel(leftArmBack.getWidth() + leftLegBack.getWidth() + i,
									bodyBack.getHeight() + j, rightPantsBack.getPixel(i, j));
						}
					}
				}
				leftArmBack.recycle();
				rightArmBack.recycle();
				bodyBack.recycle();
				leftLegBack.recycle();
				rightLegBack.recycle();
				leftSleeveBack.recycle();
				rightSleeveBack.recycle();
				jacketBack.recycle();
				leftPantsBack.recycle();
				rightPantsBack.recycle();
				// Nearest-neighbour scaling by 9 turns the 32x48 canvas into 288x432. The 136x136
				// head from buildHeadAndHat128 becomes 153x153 in appendScaledPartLegacy and is
				// placed at x = (288 - 153) / 2 = 67, giving a result 432 + 153 = 585 tall.
				final Bitmap scaledSkin = Bitmap.createScaledBitmap(backView, backView.getWidth() * 9,
						backView.getHeight() * 9, false);
				final Bitmap head = buildHeadAndHat128(mSkin);
				final Bitmap result = appendScaledPartLegacy(head, scaledSkin);
				// appendScaledPartLegacy has already copied their pixels into result, so both
				// intermediate bitmaps can be released.
				backView.recycle();
				scaledSkin.recycle();
				return result;
			} else {
				// 3-wide-arm variant in the doubled layout. The arms and sleeves are 6x24 and
				// start 2 columns to the left of the 8-wide crops (102 against 104, 86 against 88,
				// 102 against 104, 118 against 120).
				final Bitmap rightArmBack = Bitmap.createBitmap(mSkin, 102, 40, 6, 24);
				final Bitmap leftArmBack = Bitmap.createBitmap(mSkin, 86, 104, 6, 24);
				final Bitmap bodyBack = Bitmap.createBitmap(mSkin, 64, 40, 16, 24);
				final Bitmap leftLegBack = Bitmap.createBitmap(mSkin, 56, 104, 8, 24);
				final Bitmap rightLegBack = Bitmap.createBitmap(mSkin, 24, 40, 8, 24);
				final Bitmap rightSleeveBack = Bitmap.createBitmap(mSkin, 102, 72, 6, 24);
				final Bitmap leftSleeveBack = Bitmap.createBitmap(mSkin, 118, 104, 6, 24);
				final Bitmap jacketBack = Bitmap.createBitmap(mSkin, 64, 72, 16, 24);
				final Bitmap leftPantsBack = Bitmap.createBitmap(mSkin, 24, 104, 8, 24);
				final Bitmap rightPantsBack = Bitmap.createBitmap(mSkin, 24, 72, 8, 24);
				// The width comes from the legs and body (8 + 8 + 16 = 32) rather than from the
				// arms, whose 6 + 6 + 16 would give 28, so the canvas keeps the same 32x48 size as
				// the 8-wide-arm branch.
				final int x = leftLegBack.getWidth() + rightLegBack.getWidth() + bodyBack.getWidth();
				final int y = leftArmBack.getHeight() + leftLegBack.getHeight();
				final Bitmap backView = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
				// The left arm is written at columns 2-7, so its 6-wide strip fills the right-hand
				// part of the 8-wide slot, and this loop leaves columns 0 and 1 unwritten.
				for (int i = 0; i < leftArmBack.getWidth(); i++) {
					for (int j = 0; j < leftArmBack.getHeight(); j++) {
						backView.setPixel(i + 2, j, leftArmBack.getPixel(i, j));
					}
				}
				// From here, the column of each region is DeviceTypeHelper.getScaledWidth applied
				// to a neighbouring region's bitmap, a column index and the offset 2. Rows follow
				// the same split as before: the body's height is the offset for legs and pants.
				for (int i = 0; i < bodyBack.getWidth(); i++) {
					for (int j = 0; j < bodyBack.getHeight(); j++) {
						backView.setPixel(DeviceTypeHelper.getScaledWidth(leftArmBack, i, 2), j,
								bodyBack.getPixel(i, j));
					}
				}
				for (int i = 0; i < rightArmBack.getWidth(); i++) {
					for (int j = 0; j < rightArmBack.getHeight(); j++) {
						backView.setPixel(DeviceTypeHelper.getScaledWidth(bodyBack, rightArmBack.getWidth() + i, 2), j,
								rightArmBack.getPixel(i, j));
					}
				}
				for (int i = 0; i < leftLegBack.getWidth(); i++) {
					for (int j = 0; j < leftLegBack.getHeight(); j++) {
						backView.setPixel(DeviceTypeHelper.getScaledWidth(leftArmBack, i, 2),
								bodyBack.getHeight() + j, leftLegBack.getPixel(i, j));
					}
				}
				for (int i = 0; i < rightLegBack.getWidth(); i++) {
					for (int j = 0; j < rightLegBack.getHeight(); j++) {
						backView.setPixel(
								DeviceTypeHelper.getScaledWidth(leftLegBack, leftArmBack.getWidth() + i, 2),
								bodyBack.getHeight() + j, rightLegBack.getPixel(i, j));
					}
				}
				// Overlay passes again skip 0 pixels; the left sleeve uses the same +2 shift as
				// the left arm.
				for (int i = 0; i < leftSleeveBack.getWidth(); i++) {
					for (int j = 0; j < leftSleeveBack.getHeight(); j++) {
						if (leftSleeveBack.getPixel(i, j) != 0) {
							backView.setPixel(i + 2, j, leftSleeveBack.getPixel(i, j));
						}
					}
				}
				for (int i = 0; i < jacketBack.getWidth(); i++) {
					for (int j = 0; j < jacketBack.getHeight(); j++) {
						if (jacketBack.getPixel(i, j) != 0) {
							backView.setPixel(DeviceTypeHelper.getScaledWidth(leftSleeveBack, i, 2), j,
									jacketBack.getPixel(i, j));
						}
					}
				}
				for (int i = 0; i < rightSleeveBack.getWidth(); i++) {
					for (int j = 0; j < rightSleeveBack.getHeight(); j++) {
						if (rightSleeveBack.getPixel(i, j) != 0) {
							backView.setPixel(
									DeviceTypeHelper.getScaledWidth(jacketBack, leftArmBack.getWidth() + i, 2), j,
									rightSleeveBack.getPixel(i, j));
						}
					}
				}
				for (int i = 0; i < leftPantsBack.getWidth(); i++) {
					for (int j = 0; j < leftPantsBack.getHeight(); j++) {
						if (leftPantsBack.getPixel(i, j) != 0) {
							backView.setPixel(DeviceTypeHelper.getScaledWidth(leftArmBack, i, 2),
									bodyBack.getHeight() + j, leftPantsBack.getPixel(i, j));
						}
					}
				}
				for (int i = 0; i < rightPantsBack.getWidth(); i++) {
					for (int j = 0; j < rightPantsBack.getHeight(); j++) {
						if (rightPantsBack.getPixel(i, j) != 0) {
							backView.setPixel(
									DeviceTypeHelper.getScaledWidth(leftLegBack, leftArmBack.getWidth() + i, 2),
									bodyBack.getHeight() + j, rightPantsBack.getPixel(i, j));
						}
					}
				}
				leftArmBack.recycle();
				rightArmBack.recycle();
				bodyBack.recycle();
				leftLegBack.recycle();
				rightLegBack.recycle();
				leftSleeveBack.recycle();
				rightSleeveBack.recycle();
				jacketBack.recycle();
				leftPantsBack.recycle();
				rightPantsBack.recycle();
				// Same ninefold scale and head square as the branch above, but the head is joined
				// through appendScaledPart.
				final Bitmap scaledSkin = Bitmap.createScaledBitmap(backView, backView.getWidth() * 9,
						backView.getHeight() * 9, false);
				final Bitmap head = buildHeadAndHat128(mSkin);
				final Bitmap result = appendScaledPart(head, scaledSkin);
				backView.recycle();
				scaledSkin.recycle();
				return result;
			}
		} else {
			// The 64-layout branches repeat the 128 ones with every coordinate and size halved:
			// arms and legs are 4x12 and the body 8x12, giving a 16x24 canvas.
			if (hasHatLayer(mSkin)) {
				Bitmap source = mSkin;
				// Half-sized textures are expanded to 64x64 first, so the left-limb regions cut
				// below (row 52 and lower) exist. hasHatLayer above and buildHeadAndHat below
				// still read mSkin itself.
				if (isHalfSized(mSkin)) {
					source = expandLimbs(mSkin);
				}
				final Bitmap leftArmBack = Bitmap.createBitmap(source, 44, 52, 4, 12);
				final Bitmap rightArmBack = Bitmap.createBitmap(source, 52, 20, 4, 12);
				final Bitmap bodyBack = Bitmap.createBitmap(source, 32, 20, 8, 12);
				final Bitmap leftLegBack = Bitmap.createBitmap(source, 28, 52, 4, 12);
				final Bitmap rightLegBack = Bitmap.createBitmap(source, 12, 20, 4, 12);
				final Bitmap leftSleeveBack = Bitmap.createBitmap(source, 60, 52, 4, 12);
				final Bitmap rightSleeveBack = Bitmap.createBitmap(source, 52, 36, 4, 12);
				final Bitmap jacketBack = Bitmap.createBitmap(source, 32, 36, 8, 12);
				final Bitmap leftPantsBack = Bitmap.createBitmap(source, 12, 52, 4, 12);
				final Bitmap rightPantsBack = Bitmap.createBitmap(source, 12, 36, 4, 12);
				// The canvas is 4 + 4 + 8 = 16 wide and 12 + 12 = 24 tall. The right arm lands at
				// columns 12-15, and the legs at columns 4-7 and 8-11 from row 12.
				final int x = leftArmBack.getWidth() + rightArmBack.getWidth() + bodyBack.getWidth();
				final int y = leftArmBack.getHeight() + leftLegBack.getHeight();
				final Bitmap backView = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
				for (int i = 0; i < leftArmBack.getWidth(); i++) {
					for (int j = 0; j < leftArmBack.getHeight(); j++) {
						backView.setPixel(i, j, leftArmBack.getPixel(i, j));
					}
				}
				for (int i = 0; i < bodyBack.getWidth(); i++) {
					for (int j = 0; j < bodyBack.getHeight(); j++) {
						backView.setPixel(leftArmBack.getWidth() + i, j, bodyBack.getPixel(i, j));
					}
				}
				for (int i = 0; i < rightArmBack.getWidth(); i++) {
					for (int j = 0; j < rightArmBack.getHeight(); j++) {
						backView.setPixel(rightArmBack.getWidth() + i + bodyBack.getWidth(), j,
								rightArmBack.getPixel(i, j));
					}
				}
				for (int i = 0; i < leftLegBack.getWidth(); i++) {
					for (int j = 0; j < leftLegBack.getHeight(); j++) {
						backView.setPixel(leftLegBack.getWidth() + i, bodyBack.getHeight() + j,
								leftLegBack.getPixel(i, j));
					}
				}
				for (int i = 0; i < rightLegBack.getWidth(); i++) {
					for (int j = 0; j < rightLegBack.getHeight(); j++) {
						backView.setPixel(leftLegBack.getWidth() + rightLegBack.getWidth() + i,
								bodyBack.getHeight() + j, rightLegBack.getPixel(i, j));
					}
				}
				for (int i = 0; i < leftSleeveBack.getWidth(); i++) {
					for (int j = 0; j < leftSleeveBack.getHeight(); j++) {
						if (leftSleeveBack.getPixel(i, j) != 0) {
							backView.setPixel(i, j, leftSleeveBack.getPixel(i, j));
						}
					}
				}
				for (int i = 0; i < rightSleeveBack.getWidth(); i++) {
					for (int j = 0; j < rightSleeveBack.getHeight(); j++) {
						if (rightSleeveBack.getPixel(i, j) != 0) {
							backView.setPixel(jacketBack.getWidth() + leftArmBack.getWidth() + i, j,
									rightSleeveBack.getPixel(i, j));
						}
					}
				}
				for (int i = 0; i < leftPantsBack.getWidth(); i++) {
					for (int j = 0; j < leftPantsBack.getHeight(); j++) {
						if (leftPantsBack.getPixel(i, j) != 0) {
							backView.setPixel(i + leftArmBack.getWidth(),
									bodyBack.getHeight() + j, leftPantsBack.getPixel(i, j));
						}
					}
				}
				for (int i = 0; i < jacketBack.getWidth(); i++) {
					for (int j = 0; j < jacketBack.getHeight(); j++) {
						if (jacketBack.getPixel(i, j) != 0) {
							backView.setPixel(leftArmBack.getWidth() + i, j, jacketBack.getPixel(i, j));
						}
					}
				}
				for (int i = 0; i < rightPantsBack.getWidth(); i++) {
					for (int j = 0; j < rightPantsBack.getHeight(); j++) {
						if (rightPantsBack.getPixel(i, j) != 0) {
							backView.setPixel(leftArmBack.getWidth() + leftLegBack.getWidth() + i,
									bodyBack.getHeight() + j, rightPantsBack.getPixel(i, j));
						}
					}
				}
				leftArmBack.recycle();
				rightArmBack.recycle();
				bodyBack.recycle();
				leftLegBack.recycle();
				rightLegBack.recycle();
				leftSleeveBack.recycle();
				rightSleeveBack.recycle();
				jacketBack.recycle();
				leftPantsBack.recycle();
				rightPantsBack.recycle();
				// The 16x24 canvas scaled by 9 gives 144x216. buildHeadAndHat reads mSkin, not
				// source, and its 72x72 square becomes 81x81, placed at x = 31, for a 144x297
				// result.
				final Bitmap scaledSkin = Bitmap.createScaledBitmap(backView, backView.getWidth() * 9,
						backView.getHeight() * 9, false);
				final Bitmap head = buildHeadAndHat(mSkin);
				final Bitmap result = appendScaledPartLegacy(head, scaledSkin);
				backView.recycle();
				scaledSkin.recycle();
				return result;
			} else {
				// Same expansion rule as the branch above. Here the arms and sleeves are 3x12, cut
				// one column left of the 4-wide crops (51 against 52, 43 against 44, 51 against
				// 52, 59 against 60).
				Bitmap source = mSkin;
				if (isHalfSized(mSkin)) {
					source = expandLimbs(mSkin);
				}
				final Bitmap rightArmBack = Bitmap.createBitmap(source, 51, 20, 3, 12);
				final Bitmap leftArmBack = Bitmap.createBitmap(source, 43, 52, 3, 12);
				final Bitmap bodyBack = Bitmap.createBitmap(source, 32, 20, 8, 12);
				final Bitmap leftLegBack = Bitmap.createBitmap(source, 28, 52, 4, 12);
				final Bitmap rightLegBack = Bitmap.createBitmap(source, 12, 20, 4, 12);
				final Bitmap rightSleeveBack = Bitmap.createBitmap(source, 51, 36, 3, 12);
				final Bitmap leftSleeveBack = Bitmap.createBitmap(source, 59, 52, 3, 12);
				final Bitmap jacketBack = Bitmap.createBitmap(source, 32, 36, 8, 12);
				final Bitmap leftPantsBack = Bitmap.createBitmap(source, 12, 52, 4, 12);
				final Bitmap rightPantsBack = Bitmap.createBitmap(source, 12, 36, 4, 12);
				// As in the 6-wide branch, the width is taken from the legs and body (4 + 4 + 8 =
				// 16), so the canvas stays 16x24 even though the arms give only 3 + 3 + 8 = 14.
				final int x = leftLegBack.getWidth() + rightLegBack.getWidth() + bodyBack.getWidth();
				final int y = leftArmBack.getHeight() + leftLegBack.getHeight();
				final Bitmap backView = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
				// The left arm goes to columns 1-3, the right-hand three columns of a 4-wide slot.
				// The positions after it again come from DeviceTypeHelper.getScaledWidth, here
				// with offset 1.
				for (int i = 0; i < leftArmBack.getWidth(); i++) {
					for (int j = 0; j < leftArmBack.getHeight(); j++) {
						backView.setPixel(i + 1, j, leftArmBack.getPixel(i, j));
					}
				}
				for (int i = 0; i < bodyBack.getWidth(); i++) {
					for (int j = 0; j < bodyBack.getHeight(); j++) {
						backView.setPixel(DeviceTypeHelper.getScaledWidth(leftArmBack, i, 1), j,
								bodyBack.getPixel(i, j));
					}
				}
				for (int i = 0; i < rightArmBack.getWidth(); i++) {
					for (int j = 0; j < rightArmBack.getHeight(); j++) {
						backView.setPixel(DeviceTypeHelper.getScaledWidth(bodyBack, rightArmBack.getWidth() + i, 1), j,
								rightArmBack.getPixel(i, j));
					}
				}
				for (int i = 0; i < leftLegBack.getWidth(); i++) {
					for (int j = 0; j < leftLegBack.getHeight(); j++) {
						backView.setPixel(DeviceTypeHelper.getScaledWidth(leftArmBack, i, 1),
								bodyBack.getHeight() + j, leftLegBack.getPixel(i, j));
					}
				}
				for (int i = 0; i < rightLegBack.getWidth(); i++) {
					for (int j = 0; j < rightLegBack.getHeight(); j++) {
						backView.setPixel(
								DeviceTypeHelper.getScaledWidth(leftLegBack, leftArmBack.getWidth() + i, 1),
								bodyBack.getHeight() + j, rightLegBack.getPixel(i, j));
					}
				}
				for (int i = 0; i < leftSleeveBack.getWidth(); i++) {
					for (int j = 0; j < leftSleeveBack.getHeight(); j++) {
						if (leftSleeveBack.getPixel(i, j) != 0) {
							backView.setPixel(i + 1, j, leftSleeveBack.getPixel(i, j));
						}
					}
				}
				for (int i = 0; i < jacketBack.getWidth(); i++) {
					for (int j = 0; j < jacketBack.getHeight(); j++) {
						if (jacketBack.getPixel(i, j) != 0) {
							backView.setPixel(DeviceTypeHelper.getScaledWidth(leftSleeveBack, i, 1), j,
									jacketBack.getPixel(i, j));
						}
					}
				}
				for (int i = 0; i < rightSleeveBack.getWidth(); i++) {
					for (int j = 0; j < rightSleeveBack.getHeight(); j++) {
						if (rightSleeveBack.getPixel(i, j) != 0) {
							backView.setPixel(
									DeviceTypeHelper.getScaledWidth(jacketBack, leftArmBack.getWidth() + i, 1), j,
									rightSleeveBack.getPixel(i, j));
						}
					}
				}
				for (int i = 0; i < leftPantsBack.getWidth(); i++) {
					for (int j = 0; j < leftPantsBack.getHeight(); j++) {
						if (leftPantsBack.getPixel(i, j) != 0) {
							backView.setPixel(DeviceTypeHelper.getScaledWidth(leftArmBack, i, 1),
									bodyBack.getHeight() + j, leftPantsBack.getPixel(i, j));
						}
					}
				}
				for (int i = 0; i < rightPantsBack.getWidth(); i++) {
					for (int j = 0; j < rightPantsBack.getHeight(); j++) {
						if (rightPantsBack.getPixel(i, j) != 0) {
							backView.setPixel(
									DeviceTypeHelper.getScaledWidth(leftLegBack, leftArmBack.getWidth() + i, 1),
									bodyBack.getHeight() + j, rightPantsBack.getPixel(i, j));
						}
					}
				}
				leftArmBack.recycle();
				rightArmBack.recycle();
				bodyBack.recycle();
				leftLegBack.recycle();
				rightLegBack.recycle();
				leftSleeveBack.recycle();
				rightSleeveBack.recycle();
				jacketBack.recycle();
				leftPantsBack.recycle();
				rightPantsBack.recycle();
				// Ninefold scale to 144x216; the 72x72 head then joins through appendScaledPart,
				// as in the other branch without a hat layer.
				final Bitmap scaledSkin = Bitmap.createScaledBitmap(backView, backView.getWidth() * 9,
						backView.getHeight() * 9, false);
				final Bitmap head = buildHeadAndHat(mSkin);
				final Bitmap result = appendScaledPart(head, scaledSkin);
				backView.recycle();

				scaledSkin.recycle();
				return result;
			}
		}
	}

	/**
	 * Crops the rectangle given by SkinRegions.HEAD.insets[2] and scales it to 64x64, and crops
	 * the one given by SkinRegions.HAT.insets[2] and scales it to 72x72, both without filtering.
	 * The head is placed at (4,4) in a 72x72 ARGB_8888 square, leaving a 4-pixel margin (4 + 64 +
	 * 4 = 72). The hat is then drawn over the whole square, skipping 0 pixels, so the head and the
	 * empty margin show wherever the hat is unpainted.
	 */
	public static Bitmap buildHeadAndHat(final Bitmap mSkin) {
		final Insets insetsHead = SkinRegions.HEAD.insets[2];
		final Bitmap head = Bitmap.createScaledBitmap(Bitmap.createBitmap(mSkin, insetsHead.x, insetsHead.y,
				insetsHead.width, insetsHead.height), 64, 64, false);
		final Insets insetsHat = SkinRegions.HAT.insets[2];
		final Bitmap hat = Bitmap.createScaledBitmap(Bitmap.createBitmap(mSkin, insetsHat.x, insetsHat.y,
				insetsHat.width, insetsHat.height), 72, 72, false);
		final Bitmap avatar = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < head.getWidth(); i++) {
			for (int j = 0; j < head.getHeight(); j++) {
				avatar.setPixel(i + 4, j + 4, head.getPixel(i, j));
			}
		}
		for (int i = 0; i < hat.getWidth(); i++) {
			for (int j = 0; j < hat.getHeight(); j++) {
				final int pixel = hat.getPixel(i, j);
				if (pixel != 0) {
					avatar.setPixel(i, j, pixel);
				}
			}
		}
		return avatar;
	}

	/**
	 * Doubled counterpart of buildHeadAndHat, using the insets[2] entries of HEAD128 and HAT128: a
	 * 128x128 head at (8,8) under a 136x136 hat, since 8 + 128 + 8 = 136.
	 */
	public static Bitmap buildHeadAndHat128(final Bitmap mSkin) {
		final Insets insetsHead = SkinRegions.HEAD128.insets[2];
		final Bitmap head = Bitmap.createScaledBitmap(Bitmap.createBitmap(mSkin, insetsHead.x, insetsHead.y,
				insetsHead.width, insetsHead.height), 128, 128, false);
		final Insets insetsHat = SkinRegions.HAT128.insets[2];
		final Bitmap hat = Bitmap.createScaledBitmap(Bitmap.createBitmap(mSkin, insetsHat.x, insetsHat.y,
				insetsHat.width, insetsHat.height), 136, 136, false);
		final Bitmap avatar = Bitmap.createBitmap(136, 136, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < head.getWidth(); i++) {
			for (int j = 0; j < head.getHeight(); j++) {
				avatar.setPixel(i + 8, j + 8, head.getPixel(i, j));
			}
		}
		for (int i = 0; i < hat.getWidth(); i++) {
			for (int j = 0; j < hat.getHeight(); j++) {
				final int pixel = hat.getPixel(i, j);
				if (pixel != 0) {
					avatar.setPixel(i, j, pixel);
				}
			}
		}
		return avatar;
	}

	/**
	 * Builds the same 72x72 head-and-hat square as buildHeadAndHat, but from the insets[0] entries
	 * of the regions. Widths of 128 or more go to buildAvatar128.
	 */
	public static Bitmap buildAvatar(final Bitmap mSkin) {
		if (mSkin.getWidth() >= 128) {
			return buildAvatar128(mSkin);
		} else {
			Bitmap head;
			if (mSkin.getWidth() >= 128) {
				final Insets insetsHead = SkinRegions.HEAD128.insets[0];
				head = Bitmap.createScaledBitmap(Bitmap.createBitmap(mSkin, insetsHead.x, insetsHead.y,
						insetsHead.width, insetsHead.height), 128, 128, false);
			} else {
				final Insets insetsHead = SkinRegions.HEAD.insets[0];
				head = Bitmap.createScaledBitmap(Bitmap.createBitmap(mSkin, insetsHead.x, insetsHead.y,
						insetsHead.width, insetsHead.height), 128, 128, false);
			}
			// The head crop, already scaled to 128x128, is reduced to 64x64 without filtering so
			// that it fits the slot at (4,4) inside the 72x72 square.
			head = Bitmap.createScaledBitmap(head, 64, 64, false);
			final Insets insetsHat = SkinRegions.HAT.insets[0];
			final Bitmap hat = Bitmap.createScaledBitmap(Bitmap.createBitmap(mSkin, insetsHat.x, insetsHat.y,
					insetsHat.width, insetsHat.height), 72, 72, false);
			final Bitmap avatar = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888);
			for (int i = 0; i < head.getWidth(); i++) {
				for (int j = 0; j < head.getHeight(); j++) {
					avatar.setPixel(i + 4, j + 4, head.getPixel(i, j));
				}
			}
			// Hat pixels equal to 0 are skipped, leaving the head or the empty margin visible
			// beneath them.
			for (int i = 0; i < hat.getWidth(); i++) {
				for (int j = 0; j < hat.getHeight(); j++) {
					final int pixel = hat.getPixel(i, j);
					if (pixel != 0) {
						avatar.setPixel(i, j, pixel);
					}
				}
			}
			return avatar;
		}
	}

	/**
	 * Doubled counterpart of buildAvatar: the head from HEAD128.insets[0] is scaled to 128x128 and
	 * placed at (8,8). The hat from HAT128.insets[0] is scaled to 136x136 and drawn over it,
	 * skipping 0 pixels.
	 */
	public static Bitmap buildAvatar128(final Bitmap mSkin) {
		final Insets insetsHead = SkinRegions.HEAD128.insets[0];
		Bitmap head = Bitmap.createBitmap(mSkin, insetsHead.x, insetsHead.y, insetsHead.width, insetsHead.height);
		head = Bitmap.createScaledBitmap(head, 128, 128, false);
		head = Bitmap.createScaledBitmap(head, 128, 128, false);
		final Insets insetsHat = SkinRegions.HAT128.insets[0];
		final Bitmap hat = Bitmap.createScaledBitmap(Bitmap.createBitmap(mSkin, insetsHat.x, insetsHat.y,
				insetsHat.width, insetsHat.height), 136, 136, false);
		final Bitmap avatar = Bitmap.createBitmap(136, 136, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < head.getWidth(); i++) {
			for (int j = 0; j < head.getHeight(); j++) {
				avatar.setPixel(i + 8, j + 8, head.getPixel(i, j));
			}
		}
		for (int i = 0; i < hat.getWidth(); i++) {
			for (int j = 0; j < hat.getHeight(); j++) {
				final int pixel = hat.getPixel(i, j);
				if (pixel != 0) {
					avatar.setPixel(i, j, pixel);
				}
			}
		}
		return avatar;
	}

}
