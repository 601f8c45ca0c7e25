package io.garvimex.android.sdk;

/**
 * Resource-holding class.
 *
 */
public final class R {

	private R() {

	}

	public final static class string {
		public final static int app_name = 2131951646;

		private string() {

		}
	}
}
