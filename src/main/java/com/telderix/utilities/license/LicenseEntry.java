/*
 * Records a product name, a validity status and, only for Valid entries, an expiry date set at
 * construction from the current day plus the given days. isValid and computeValidity both fold
 * expiry into the stored status. computeDaysToExpiration counts whole days left, which turns
 * negative after expiry, or returns -1 when there is no date. now() is the only clock source and
 * can be overridden in tests.
 */
package com.telderix.utilities.license;

import com.google.common.annotations.VisibleForTesting;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Common elements of a license, regardless of new or old
 */
@Getter
@EqualsAndHashCode
@ToString
public class LicenseEntry {

	public enum Validity {
		UnknownError, Valid, NoLicense, Expired, WrongHost, BadSignature, ClockTampering, OverLimit
	}

	private final String product;
	private final Validity validity;
	private final LocalDate validThrough;

	LicenseEntry(String product, Validity validity, int daysToExpiration) {
		this.product = product;
		this.validity = validity;
		validThrough = this.validity == Validity.Valid ? now().plusDays(daysToExpiration) : null;
	}

	public boolean isValid() {
		return validity == Validity.Valid && !isExpired();
	}

	public Validity computeValidity() {
		if (validity == Validity.Valid && isExpired()) {
			return Validity.Expired;
		}
		return validity;
	}

	public int computeDaysToExpiration() {
		return (int) (getValidThrough() != null ? ChronoUnit.DAYS.between(now(), getValidThrough()) : -1);
	}

	@VisibleForTesting
	LocalDate now() {
		return LocalDate.now();
	}

	/**
	 * Both callers first check that validity is Valid, the only case where validThrough is
	 * non-null. The strict isAfter keeps the entry valid through its last day, so an entry made
	 * with 30 days is still valid on day 30.
	 */
	private boolean isExpired() {
		return now().isAfter(validThrough);
	}

}
