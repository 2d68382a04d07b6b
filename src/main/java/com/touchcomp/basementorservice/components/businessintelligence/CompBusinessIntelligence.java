/*
 * Class with no members, so it holds no state and has no behaviour.
 */
package com.touchcomp.basementorservice.components.businessintelligence;

public class CompBusinessIntelligence {
}
