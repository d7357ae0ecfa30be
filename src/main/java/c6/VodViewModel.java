package c6;

import viewmodel.SiteViewModel;

public class VodViewModel extends SiteViewModel {
}
