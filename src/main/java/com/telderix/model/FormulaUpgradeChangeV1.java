package com.telderix.model;

/**
 * One change an upgrade made to a formula.
 */
public class FormulaUpgradeChangeV1 {
}
