/*
 * Immutable pair of image resource ids, one for while an image loads and one for a failed load,
 * filled in through the chained Builder; an id that is never set stays 0.
 */
package com.drarario.daily.logic.image.display;

public class DisplayOptions {

	public final int imageOnLoading;

	public final int imageOnFail;

	DisplayOptions(Builder builder) {
		this.imageOnLoading = builder.imageOnLoading;
		this.imageOnFail = builder.imageOnFail;
	}

	public static class Builder {
		int imageOnLoading;
		int imageOnFail;

		public Builder showImageOnLoading(int resId) {
			this.imageOnLoading = resId;
			return this;
		}

		public Builder showImageOnFail(int resId) {
			this.imageOnFail = resId;
			return this;
		}

		public DisplayOptions build() {
			return new DisplayOptions(this);
		}
	}
}
