// Part of the in-app billing library's stand-in (see c): the details of a purchase.
package com.b.a.a.a;

public class f {
	public final String productId;

	public f(String productId) {
		this.productId = productId;
	}
}
