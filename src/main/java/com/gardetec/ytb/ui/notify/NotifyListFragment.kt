package com.gardetec.ytb.ui.notify

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.notify.Notify
import com.gardetec.ytb.databinding.NotifyListFragmentBinding
import com.gardetec.ytb.ui.notify.adapter.NotifyListAdapter
import com.gardetec.ytb.ui.notify.detail.NotifyDetailActivity

class NotifyListFragment : BaseFragment() ,View.OnClickListener{

    companion object {
        /**
         * Not a singleton: every read of instance constructs a fresh fragment.
         */
        val instance: NotifyListFragment
            get() = NotifyListFragment()
    }

    private val viewModel by viewModels<NotifyListViewModel>()

    private var page = 1

    private var pageSize = 10

    private var notifyType = "全部"

    private var level = "0"

    internal val list: MutableList<Notify> = ArrayList()

    internal val notifyListAdapter = NotifyListAdapter(list)

    override fun getLayoutView(): View {
        val binding = NotifyListFragmentBinding.inflate(layoutInflater)
        //添加上该行代码后，fragment的生命周期感知其就会观察 ViewModel 中的 MutableLiveData
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewModel.loadingLiveData.observe(this, { it ->
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        })
        viewModel.notifyNumLiveData.observe(this,{
            // Counts arrive as strings. Each badge shows only when its count is above zero.
            requireView().findViewById<View>(R.id.unreadAllTipsView).visibility= if (it.newsAll.toInt()>0) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.unreadSystemTipsView).visibility= if (it.sysUnread.toInt()>0) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.unreadPartnerTipsView).visibility= if (it.partnerUnread.toInt()>0) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.unreadNumTv).text=it.newsAll
        })

        observeNew(viewModel.notifyListLiveData,{ notifies ->
            if (notifies==null){
                notifyListAdapter.loadMoreModule.loadMoreFail()
                return@observeNew
            }
            // A page shorter than 10 items, the default pageSize, is treated as the last one.
            if (notifies.size<10){
                notifyListAdapter.loadMoreModule.loadMoreEnd(false)
            }else{
                notifyListAdapter.loadMoreModule.loadMoreComplete()
            }
            list.addAll(notifies)
            notifyListAdapter.notifyDataSetChanged()
        })

        viewModel.notifyDelLiveData.observe(this,{ newsId ->
            list.removeAll { it.id.toString() == newsId }
            notifyListAdapter.notifyDataSetChanged()
            viewModel.getNewsUnread()
        })

        //全部读取
        viewModel.allReadLiveData.observe(this,{
            for (notify in list){
                notify.status=1
            }
            notifyListAdapter.notifyDataSetChanged()
            viewModel.getNewsUnread()
        })

        //消息已读
        viewModel.readLiveData.observe(this,{ newsId ->
            // Marks the message of the read request, if its row is still in the list.
            list.find { it.id.toString() == newsId }?.status=1
            notifyListAdapter.notifyDataSetChanged()
            viewModel.getNewsUnread()
        })

        // The first argument selects the category: "0" all, "1" system, "2" partner, as in
        // onClick.
        viewModel.getNewsList(level,page.toString(),pageSize.toString())

        requireView().findViewById<TextView>(R.id.notifyAll).isSelected=true
        requireView().findViewById<TextView>(R.id.notifyAll).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.notifySystem).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.notifyPartner).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.notifySetRead).setOnClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.notifyRecycler).layoutManager=
            LinearLayoutManager(mActivity,OrientationHelper.VERTICAL,false)
        notifyListAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            viewModel.getNewsList(level,page.toString(),pageSize.toString())
        }
        notifyListAdapter.addChildClickViewIds(R.id.content,R.id.tagRead,R.id.notifyDeleteTv)
        notifyListAdapter.setOnItemChildClickListener{_,view,position ->
            val item = list[position]
            when(view.id){
                R.id.content->{
                    // Type 1 opens a detail screen, passing the current category label. Other
                    // types expand or collapse inline.
                    if (item.type==1){
                        mActivity?.let {
                            NotifyDetailActivity.actionStart(it,item.id.toString(),notifyType)
                        }
                    }else{
                        list[position].showContent=!item.showContent
                    }
                    // Shows the item as read before the server confirms.
                    list[position].status=1
                    notifyListAdapter.notifyDataSetChanged()
                    viewModel.newsAdd(item.id.toString())
                }
                R.id.tagRead->{
                    viewModel.newsAdd(item.id.toString())
                }
                R.id.notifyDeleteTv->{
                    viewModel.newsDel(item.id.toString())
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.notifyRecycler).adapter=notifyListAdapter
        notifyListAdapter.setEmptyView(R.layout.empty_content)

    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.notifyAll->{
                setTypeSelect(requireView().findViewById(R.id.notifyAll))
                notifyType="全部"
                level="0"
                page=1
                // Cleared so the new category's first page replaces rather than appends to the old
                // results.
                list.clear()
                notifyListAdapter.notifyDataSetChanged()
                viewModel.getNewsList(level,page.toString(),pageSize.toString())
            }
            R.id.notifySystem->{
                setTypeSelect(requireView().findViewById(R.id.notifySystem))
                notifyType="系统消息"
                level="1"
                page=1
                list.clear()
                notifyListAdapter.notifyDataSetChanged()
                viewModel.getNewsList(level,page.toString(),pageSize.toString())
            }
            R.id.notifyPartner->{
                setTypeSelect(requireView().findViewById(R.id.notifyPartner))
                notifyType="合伙人消息"
                level="2"
                page=1
                list.clear()
                notifyListAdapter.notifyDataSetChanged()
                viewModel.getNewsList(level,page.toString(),pageSize.toString())
            }
            R.id.notifySetRead->{
                // The server marks all as read; allReadLiveData then updates every loaded row.
                viewModel.newsAddBatch(level)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes unread badges on each return, such as after viewing a detail screen.
        viewModel.getNewsUnread()
    }

    /**
     * Keeps exactly one of the three category tabs selected.
     */
    private fun setTypeSelect(v:View){
        requireView().findViewById<TextView>(R.id.notifyAll).isSelected=false
        requireView().findViewById<TextView>(R.id.notifySystem).isSelected=false
        requireView().findViewById<TextView>(R.id.notifyPartner).isSelected=false
        v.isSelected=true
    }


}
