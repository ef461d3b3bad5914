// Stand-in for CBViewHolderCreator of the ConvenientBanner library, which no registry serves:
// gives ConvenientBanner a new Holder for each page it builds.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
