// Stand-in for the MaterialTabs library (it.neokree.materialtabs.MaterialTabListener): tab tap callbacks.
package it.neokree.materialtabs;

public interface MaterialTabListener {
	void onTabSelected(MaterialTab tab);

	void onTabReselected(MaterialTab tab);

	void onTabUnselected(MaterialTab tab);
}
