/*
 * Immutable camera options built through the chained Builder: a default flag, a type number and a
 * template id. Anything never set stays false, 0 and 0L. The constructor is package-private, so
 * other packages get instances only through build().
 */
package com.drarario.daily.ui.camera;

/**
 * How the camera opens
 */
public class Configuration {

	public final boolean useDefault;
	public final int configType;
	public final long templateId;

	Configuration(Builder builder) {
		this.useDefault = builder.useDefault;
		this.configType = builder.configType;
		this.templateId = builder.templateId;
	}

	public static class Builder {
		boolean useDefault;
		int configType;
		long templateId;

		public Builder setUseDefault(boolean useDefault) {
			this.useDefault = useDefault;
			return this;
		}

		public Builder setConfigType(int configType) {
			this.configType = configType;
			return this;
		}

		public Builder setTemplateId(long templateId) {
			this.templateId = templateId;
			return this;
		}

		public Configuration build() {
			return new Configuration(this);
		}
	}
}
